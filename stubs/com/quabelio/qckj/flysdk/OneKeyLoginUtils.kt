/* Stand-in for the one-key-login sign-in service. */
package com.quabelio.qckj.flysdk

import com.common.utils.LogUtil

object OneKeyLoginUtils {
    fun preVerify() = LogUtil.d("preVerify: no phone number available")
}
