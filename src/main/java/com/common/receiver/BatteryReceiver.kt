/*
 * Records each battery broadcast as a whole percentage in LocalCommonInfo.battery; level 21 of
 * scale 50 gives 42.
 */
package com.common.receiver

import android.content.*
import android.os.BatteryManager.*
import com.common.utils.LocalCommonInfo

class BatteryReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        LocalCommonInfo.battery = intent.getIntExtra(EXTRA_LEVEL, 0) * 100 / intent.getIntExtra(EXTRA_SCALE, 100)
    }
}
