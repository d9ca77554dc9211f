/*
 * Runs the launch screen: it registers a battery receiver, then either shows an agreement dialog
 * or goes straight to SDK setup, and declining the dialog closes the screen. Setup stores the OAID
 * and any launch-link id, starts the ad SDK, and, once that succeeds, shows the splash ad in
 * rlSplash. Leaving for MainActivity depends on the canJumpImmediately flag, which onResume,
 * onPause and gotoMainActivity share. This lets the jump wait until the screen is in the
 * foreground again. The back key is consumed, so the splash cannot be skipped with it.
 */
package com.quabelio.qckj

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.shuzilm.core.Main
import com.blankj.utilcode.util.LogUtils
import com.common.receiver.BatteryReceiver
import com.common.utils.HsUtils
import com.common.utils.LocalCommonInfo
import com.common.utils.LogUtil
import com.common.utils.SPUtils
import com.common.utils.StatusBarUtil
import com.quabelio.qckj.ad.BannerAdSdk
import com.quabelio.qckj.ad.InsertScreenAdSdk
import com.quabelio.qckj.ad.NativeAdSdk
import com.quabelio.qckj.ad.RewardAdSdk
import com.quabelio.qckj.ad.ThirdAdSdk
import com.quabelio.qckj.databinding.ActivitySplashBinding
import com.quabelio.qckj.djx.DjxManager
import com.quabelio.qckj.flysdk.OneKeyLoginUtils
import com.quabelio.qckj.utils.SzlmUtil
import com.quabelio.qckj.widget.AgreementDialog

class SplashActivity : AppCompatActivity() {

    /**
     * View binding set in onCreate; initAd's success block and the companion helpers read it with
     * !!, so they must run after onCreate.
     */
    var vb: ActivitySplashBinding? = null

    var batteryReceiver: BatteryReceiver? = null

    /**
     * Set only in onResume and gotoMainActivity, and cleared in onPause. If gotoMainActivity is
     * called while resumed, the flag is true and the jump happens at once. If it is called while
     * paused, the flag is false, so the call only sets it, and the next onResume performs the
     * jump.
     */
    private var canJumpImmediately = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(vb!!.root)
        StatusBarUtil.immersive(this)

        if (packageName == "com.xingmaitj.app") {
            vb!!.ivSplash.setImageResource(R.mipmap.splash_xmtj)
        }

        //注册电量变化的Receiver
        batteryReceiver = BatteryReceiver()
        // Registered before the agreement check, so it is registered on every path and matches the
        // unregister call in onDestroy.
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

        // No SDK starts until the user agrees. Agreement is saved in LocalCommonInfo, so later
        // launches skip the dialog.
        if (!LocalCommonInfo.isAgreement) {
            val dialog = AgreementDialog(this).builder()
            dialog.show()
            dialog.setOnAgreeListener { isAgree ->
                if (isAgree) {
                    LocalCommonInfo.isAgreement = true
                    initSdks()
                } else {
                    finish()
                }
            }
        } else {
            initSdks()
        }
    }

    /**
     * Runs only after agreement. The OAID arrives in a callback and is stored under KEY_OAID
     * whenever that fires, so the later steps may run before it is saved.
     */
    private fun initSdks() {
        //数盟初始化
        SzlmUtil.init(this)
        Main.getOpenAnmsID(this) { oaid ->
            LogUtil.d("oaid  ==== $oaid")
            SPUtils.putString("KEY_OAID", oaid)
        }
        OneKeyLoginUtils.preVerify()
        initAd()
        initHuoshan()
        getIntentParams()
    }

    private fun initHuoshan() {
        LogUtils.e("initHuoshan")

        HsUtils.init()
        Log.e("qckj", "initHuoshan>>")
    }

    private fun initAd() {
        LogUtils.e("initAd")
        // gotoMainActivity is passed in as a callback. The trailing block runs on success, and
        // only then is DjxManager initialized and the splash ad started.
        ThirdAdSdk.init(
            this, "65006", "null", ::gotoMainActivity
        ) {
            LogUtil.e("initAd>>success")
            DjxManager.init(this)
            ThirdAdSdk.startSplash(
                this@SplashActivity,
                "2528243337764339",
                vb!!.rlSplash,
                SplashAdListener(this@SplashActivity)
            )
        }
    }


    /**
     * 获取外部打开app时的参数
     */
    private fun getIntentParams() {
        LogUtils.e("getIntentParams")
        if (intent != null) {
            val uri = intent.data
            if (uri != null) {
                val id = uri.getQueryParameter("id")
                LogUtil.d("${uri.scheme}://${uri.host}>>>>>>>>>>>>")
                // A missing or empty id returns without writing, leaving any earlier
                // KEY_OTHER_APP_PARAM value in place.
                if (id.isNullOrEmpty())
                    return
                LogUtil.d("id>>>>>>>>>>>>$id")
                SPUtils.putString("KEY_OTHER_APP_PARAM", id)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(batteryReceiver)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed here, so the user cannot leave the splash with it before the main
        // screen opens.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        if (canJumpImmediately) {
            gotoMainActivity()
        }
        canJumpImmediately = true
    }

    override fun onPause() {
        super.onPause()
        canJumpImmediately = false
    }

    /**
     * Opens MainActivity and finishes the splash only when the flag is set. Otherwise it sets the
     * flag, so the next onResume performs the jump.
     */
    fun gotoMainActivity() {
        if (canJumpImmediately) {
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        } else {
            canJumpImmediately = true
        }

    }

    companion object {
        private fun initAdBannerClick(activity: SplashActivity, view: View) {
            BannerAdSdk.getInstance(activity).loadAd(
                activity, "1323995381621757", activity.vb!!.flBanner
            )
        }

        private fun initAdNativeClick(activity: SplashActivity, view: View) {
            //        浏览-信息流
            NativeAdSdk.getInstance(activity).loadAd(
                activity, "3239334674987174", activity.vb!!.flNative
            )
        }

        private fun initAdInsertClick(activity: SplashActivity, view: View) {
            InsertScreenAdSdk.getInstance(activity)
                .loadAndShowAd(activity, "4717417893463924")
        }

        private fun initAdRewardClick(activity: SplashActivity, view: View) {
            RewardAdSdk.getInstance(activity).loadAd(
                activity, "9218976995529511", "1", "2"
            )
        }
    }
}
