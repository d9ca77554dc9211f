/*
 * Thin facades over the WindMill SDK, one object per ad format. init reports the SDK's boolean
 * result through one of two callbacks. Splash, banner, interstitial and reward ads each build a
 * WMAd and load and show it at once, while native ads go through NativeAdLoader. The getInstance
 * methods ignore their activity and return the singleton itself, so calls chain as
 * getInstance(activity).loadAd(...).
 */
package com.quabelio.qckj.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.common.utils.LogUtil
import com.quabelio.qckj.ad.listener.NativeAdListener
import com.quabelio.qckj.ads.NativeAdLoader
import com.windmill.sdk.*
import com.windmill.sdk.models.AdInfo

object ThirdAdSdk {
    fun init(context: Context, appId: String, userId: String, onFail: () -> Unit, onSuccess: () -> Unit) =
        WindMillAd.init(context, appId, userId) { if (it) onSuccess() else onFail() }

    fun startSplash(activity: Activity, posId: String, container: ViewGroup, listener: WMAdListener) =
        WMAd(activity, posId, listener).loadAndShow(container, 5)
}

object NativeAdSdk {
    fun getInstance(activity: Activity) = this
    fun loadAd(activity: Activity, posId: String, container: ViewGroup) =
        NativeAdLoader().loadAd(activity, posId, container, container.width, container.height, object : NativeAdListener {
            override fun onClick(ecpmInfo: String) = LogUtil.ad(ecpmInfo)
        })
}

object BannerAdSdk {
    fun getInstance(activity: Activity) = this
    fun loadAd(activity: Activity, posId: String, container: ViewGroup) = WMAd(activity, posId, object : WMAdListener {}).loadAndShow(container)
}

object InsertScreenAdSdk {
    fun getInstance(activity: Activity) = this
    fun loadAndShowAd(activity: Activity, posId: String) = WMAd(activity, posId, object : WMAdListener {}).loadAndShow()
}

object RewardAdSdk {
    fun getInstance(activity: Activity) = this
    fun loadAd(activity: Activity, posId: String, userId: String, extra: String) = WMAd(activity, posId, object : WMAdListener {
        // Only logs the user and extra values; nothing is granted here.
        override fun onAdReward(info: AdInfo) = LogUtil.ad("reward $userId $extra")
    }).loadAndShow(seconds = 15)
}
