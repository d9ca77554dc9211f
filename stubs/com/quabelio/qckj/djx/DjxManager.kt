/* Stand-in for the short-drama content SDK. */
package com.quabelio.qckj.djx

import android.content.Context
import com.common.utils.LogUtil

object DjxManager {
    fun init(context: Context) = LogUtil.d("DjxManager started")
}
