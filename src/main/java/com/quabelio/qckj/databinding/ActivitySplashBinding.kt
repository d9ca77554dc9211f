/*
 * View binding for the splash layout: inflates activity_splash with no parent and looks up four
 * views, throwing at construction if any id is missing.
 */
package com.quabelio.qckj.databinding

import android.view.*
import android.widget.*
import com.quabelio.qckj.R

class ActivitySplashBinding(val root: View) {
    val ivSplash: ImageView = root.requireViewById(R.id.ivSplash)
    val rlSplash: RelativeLayout = root.requireViewById(R.id.rlSplash)
    val flBanner: FrameLayout = root.requireViewById(R.id.flBanner)
    val flNative: FrameLayout = root.requireViewById(R.id.flNative)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivitySplashBinding(inflater.inflate(R.layout.activity_splash, null))
    }
}
