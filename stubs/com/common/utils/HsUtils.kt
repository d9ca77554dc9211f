/* Stand-in for the Volcano Engine (Huoshan) analytics SDK. */
package com.common.utils

object HsUtils {
    fun init() = LogUtil.d("Huoshan analytics started")
}
