/*
 * Contract for native ad loaders: load a sized ad into a container for an optional listener, and
 * release it in onDestroy.
 */
package com.quabelio.qckj.ad.impl

import android.app.Activity
import android.view.ViewGroup
import com.quabelio.qckj.ad.listener.NativeAdListener

abstract class ThirdNativeAdLoader {
    abstract fun loadAd(context: Activity, posId: String, container: ViewGroup, width: Int, height: Int, listener: NativeAdListener?)
    abstract fun onDestroy()
}
