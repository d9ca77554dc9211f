/*
 * Passes initialization to cn.shuzilm.core.Main with the given context.
 */
package com.quabelio.qckj.utils

import android.content.Context
import cn.shuzilm.core.Main

object SzlmUtil {
    fun init(context: Context) = Main.init(context)
}
