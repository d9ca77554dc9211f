/*
 * Loads a native ad for a placement and shows it in a caller's container. loadAd hands the work to
 * NativeAdLoadTask, passing this loader along with the size, container and listener. showAd
 * attaches an interaction listener to the first item in nativeAdDataList, then starts
 * NativeAdShowTask. Exposure and error events go to their own tasks, and clicks reach the listener
 * as JSON. onDestroy releases the loaded items and the ad object.
 */
package com.quabelio.qckj.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.GsonUtils
import com.common.ext.tryCatch
import com.common.utils.LogUtil
import com.quabelio.qckj.ad.impl.ThirdNativeAdLoader
import com.quabelio.qckj.ad.listener.NativeAdListener
import com.quabelio.qckj.ads.bean.RewardEcpmInfo
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.natives.WMNativeAd
import com.windmill.sdk.natives.WMNativeAdData

class NativeAdLoader : ThirdNativeAdLoader() {
    var mNativeAd: WMNativeAd? = null
    internal var nativeAdDataList: MutableList<WMNativeAdData>? = null

    private val adMap: MutableMap<String, WMNativeAd> = LinkedHashMap()

    override fun loadAd(
        context: Activity,
        posId: String,
        container: ViewGroup,
        width: Int,
        height: Int,
        listener: NativeAdListener?,
    ) {
        // The load task runs inside tryCatch and gets this loader, the activity, the container and
        // the listener.
        tryCatch(
            NativeAdLoadTask(
                width, height, posId, this, context, container, listener
            )
        )
    }

    /**
     * 自渲染样式
     */
    internal fun showAd(
        activity: Activity,
        posId: String,
        container: ViewGroup,
        listener: NativeAdListener?,
    ) {
        // Only the first loaded item is shown. If the list is null, adData is null, no listeners
        // are attached, and the show task receives null.
        val adData = nativeAdDataList?.get(0)
        adData?.setInteractionListener(object :
            WMNativeAdData.NativeAdInteractionListener {
            override fun onADExposed(adInfo: AdInfo?) {
                tryCatch(
                    NativeAdExposedTask(listener, adInfo)
                )
            }

            override fun onADClicked(adInfo: AdInfo?) {
                // A click with null adInfo reaches no listener. Otherwise the listener gets the
                // ecpm info as a JSON string, with networkName used for both of its first two
                // fields.
                adInfo?.let {
                    val ecpmInfo = RewardEcpmInfo(
                        it.networkName, it.networkName, it.networkPlacementId, it.geteCPM()
                    )
                    LogUtil.ad("ecpmInfo：" + GsonUtils.toJson(ecpmInfo))
                    listener?.onClick(GsonUtils.toJson(ecpmInfo))
                }
            }

            override fun onADRenderSuccess(
                adInfo: AdInfo?,
                adView: View?,
                width: Float,
                height: Float
            ) {
                LogUtil.ad("信息流 onADRenderSuccess>>")
                container.visibility = View.VISIBLE
                // The view is added only to an empty container, so a repeated render does not
                // stack a second ad view. The container is still made visible either way.
                if (container.childCount == 0) {
                    adView?.let {
                        container.addView(it)
                        LogUtil.ad("信息流显示成功>>")
                    }
                }
            }

            override fun onADError(adInfo: AdInfo?, err: WindMillError?) {
                LogUtil.ae("onADError >>>>>>>> ${err?.errorCode} ${err?.message}")
                tryCatch(NativeAdErrorTask(listener, err, container))
            }
        })

        adData?.setDislikeInteractionCallback(
            activity, NativeAdDislikeCallback(container)
        )
        tryCatch(NativeAdShowTask(adData, container, activity))

    }

    override fun onDestroy() {
        // Every loaded data item is destroyed before the ad object itself, all within one tryCatch
        // block.
        tryCatch {
            nativeAdDataList?.forEach {
                it.destroy()
            }
            mNativeAd?.destroy()
        }
    }

}
