/*
 * Small app-wide helpers: Logcat output under two tags, a thin wrapper over the utilcode
 * SharedPreferences instance, and LocalCommonInfo, whose isAgreement flag goes to and from that
 * store on every access.
 */
package com.common.utils

import android.app.Activity
import android.util.Log
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils.getInstance

object LogUtil {
    fun d(msg: String) { Log.d("qckj", msg) }
    fun e(msg: String) { Log.e("qckj", msg) }
    fun ad(msg: String) { Log.d("qckj-ad", msg) }
    fun ae(msg: String) { Log.e("qckj-ad", msg) }
}

object SPUtils {
    fun putString(key: String, value: String?) = getInstance().put(key, value)
    fun putBoolean(key: String, value: Boolean) = getInstance().put(key, value)
    fun getBoolean(key: String) = getInstance().getBoolean(key)
}

object LocalCommonInfo {
    var isAgreement: Boolean
        get() = SPUtils.getBoolean("KEY_AGREEMENT")
        set(value) = SPUtils.putBoolean("KEY_AGREEMENT", value)

    /**
     * Kept only in memory, so it is 0 until BatteryReceiver gets its first broadcast and is lost
     * with the process.
     */
    var battery = 0
}

object StatusBarUtil {
    fun immersive(activity: Activity) = BarUtils.transparentStatusBar(activity)
}
