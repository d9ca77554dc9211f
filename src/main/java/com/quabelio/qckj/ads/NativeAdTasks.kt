/*
 * Runnable steps of the NativeAdLoader flow. The load task creates a WMNativeAd, stores it and the
 * returned list on the loader, and then hands off to loader.showAd. A failed load hides the
 * container and notifies the listener. The other classes forward exposure, clear and hide the
 * container on dislike, and render one ad.
 */
package com.quabelio.qckj.ads

import android.app.Activity
import android.view.View.GONE
import android.view.ViewGroup
import com.common.ext.tryCatch
import com.quabelio.qckj.ad.listener.NativeAdListener
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.natives.*

class NativeAdLoadTask(
    val width: Int, val height: Int, val posId: String, val loader: NativeAdLoader,
    val activity: Activity, val container: ViewGroup, val listener: NativeAdListener?,
) : Runnable {
    override fun run() {
        val ad = WMNativeAd(posId, width, height)
        loader.mNativeAd = ad
        ad.loadAd { data, error ->
            if (data == null) return@loadAd tryCatch(NativeAdErrorTask(listener, error, container))
            loader.nativeAdDataList = data
            loader.showAd(activity, posId, container, listener)
        }
    }
}

class NativeAdExposedTask(val listener: NativeAdListener?, val adInfo: AdInfo?) : Runnable {
    override fun run() { listener?.onExposed(adInfo) }
}

class NativeAdErrorTask(val listener: NativeAdListener?, val error: WindMillError?, val container: ViewGroup) : Runnable {
    override fun run() {
        container.visibility = GONE
        listener?.onError(error)
    }
}

class NativeAdDislikeCallback(val container: ViewGroup) : WMNativeAdData.DislikeInteractionCallback {
    /**
     * Views are removed before hiding, so after a dislike the container is empty and takes no
     * space.
     */
    override fun onSelected() {
        container.removeAllViews()
        container.visibility = GONE
    }
}

class NativeAdShowTask(val data: WMNativeAdData?, container: ViewGroup, val activity: Activity) : Runnable {
    override fun run() { data?.render(activity) }
}
