/*
 * Native ad callbacks with empty defaults, so implementers override only the events they need.
 */
package com.quabelio.qckj.ad.listener

import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo

interface NativeAdListener {
    fun onClick(ecpmInfo: String) {}
    fun onExposed(adInfo: AdInfo?) {}
    fun onError(error: WindMillError?) {}
}
