/* Stand-in for the WindMill ad SDK: ads are local views. */
package com.windmill.sdk

import android.app.Activity
import android.content.Context
import android.view.*
import android.widget.TextView
import com.windmill.sdk.models.AdInfo

class WindMillError(val errorCode: Int, val message: String)

object WindMillAd {
    var started = false

    fun init(context: Context, appId: String, userId: String, callback: (Boolean) -> Unit) {
        started = appId.isNotBlank()
        callback(started)
    }

    internal fun notStarted() = WindMillError(600, "not started")

    internal fun adView(context: Context, posId: String, onClick: () -> Unit) = TextView(context).apply {
        text = posId
        setTextColor(-1)
        setBackgroundColor(0xFFE65100.toInt())
        setOnClickListener { onClick() }
    }
}

interface WMAdListener {
    fun onAdClick(info: AdInfo) {}
    fun onAdReward(info: AdInfo) {}
    fun onAdClosed(info: AdInfo) {}
    fun onAdError(error: WindMillError) {}
}

class WMAd(val activity: Activity, val posId: String, val listener: WMAdListener) {
    /** Closes on a tap or, rewarded, after [seconds]. */
    fun loadAndShow(container: ViewGroup = activity.requireViewById(android.R.id.content), seconds: Int = 0) {
        if (!WindMillAd.started) return listener.onAdError(WindMillAd.notStarted())
        val info = AdInfo(posId)
        lateinit var view: View
        val close = { reward: Boolean ->
            if (view.parent != null) {
                if (reward) listener.onAdReward(info)
                container.removeView(view)
                listener.onAdClosed(info)
            }
        }
        view = WindMillAd.adView(activity, posId) { listener.onAdClick(info); close(false) }
        container.addView(view, -1, -1)
        if (seconds > 0) view.postDelayed({ close(true) }, seconds * 1000L)
    }
}
