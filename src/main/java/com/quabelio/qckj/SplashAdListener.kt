/*
 * Sends the splash ad's close or failure to SplashActivity.gotoMainActivity, so either outcome
 * leaves the splash screen.
 */
package com.quabelio.qckj

import com.windmill.sdk.*
import com.windmill.sdk.models.AdInfo

class SplashAdListener(private val activity: SplashActivity) : WMAdListener {
    override fun onAdClosed(info: AdInfo) = activity.gotoMainActivity()
    override fun onAdError(error: WindMillError) = activity.gotoMainActivity()
}
