/* Stand-in for the WindMill ad SDK's native ads. */
package com.windmill.sdk.natives

import android.app.Activity
import android.content.Context
import android.view.View
import com.windmill.sdk.*
import com.windmill.sdk.models.AdInfo

class WMNativeAd(val posId: String, val width: Int, val height: Int) {
    fun loadAd(listener: (MutableList<WMNativeAdData>?, WindMillError?) -> Unit) =
        if (WindMillAd.started) listener(mutableListOf(WMNativeAdData(AdInfo(posId), width, height)), null)
        else listener(null, WindMillAd.notStarted())

    fun destroy() {}
}

class WMNativeAdData(val info: AdInfo, val width: Int, val height: Int) {
    private var listener: NativeAdInteractionListener? = null
    private var dislike: DislikeInteractionCallback? = null

    fun setInteractionListener(listener: NativeAdInteractionListener) { this.listener = listener }

    fun setDislikeInteractionCallback(activity: Activity, callback: DislikeInteractionCallback) { dislike = callback }

    fun render(context: Context) {
        val view = WindMillAd.adView(context, info.networkPlacementId) { listener?.onADClicked(info) }
        view.setOnLongClickListener { dislike?.onSelected(); true }
        listener?.onADRenderSuccess(info, view, width.toFloat(), height.toFloat())
        listener?.onADExposed(info)
    }

    fun destroy() { listener = null; dislike = null }

    interface NativeAdInteractionListener {
        fun onADExposed(adInfo: AdInfo?)
        fun onADClicked(adInfo: AdInfo?)
        fun onADRenderSuccess(adInfo: AdInfo?, adView: View?, width: Float, height: Float)
        fun onADError(adInfo: AdInfo?, err: WindMillError?)
    }

    fun interface DislikeInteractionCallback { fun onSelected() }
}
