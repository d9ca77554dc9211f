/* Stand-in for the one-key-login sign-in service: no phone number is ever available. */
package com.quabelio.qckj.flysdk

import com.common.utils.LogUtil

object OneKeyLoginUtils {
    fun preVerify() = LogUtil.d("preVerify: no phone number available")
}
