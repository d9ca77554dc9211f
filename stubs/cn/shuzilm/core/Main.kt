/* Stand-in for the Shumeng device-id SDK. */
package cn.shuzilm.core

import android.content.Context
import android.os.*
import android.provider.Settings.Secure
import java.util.UUID

object Main {
    private var id: String? = null

    fun init(context: Context) {
        id = UUID.nameUUIDFromBytes("${Secure.getString(context.contentResolver, Secure.ANDROID_ID)}".toByteArray()).toString()
    }

    fun getOpenAnmsID(context: Context, listener: (String?) -> Unit) = Handler(Looper.getMainLooper()).post { listener(id) }
}
