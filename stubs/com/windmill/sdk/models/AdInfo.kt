/* Stand-in for the WindMill ad SDK's ad info. */
package com.windmill.sdk.models

class AdInfo(val networkPlacementId: String) {
    val networkName = "WindMill"
    fun geteCPM() = "0"
}
