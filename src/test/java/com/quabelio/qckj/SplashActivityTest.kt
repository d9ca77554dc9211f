/*
 * Robolectric tests of SplashActivity against the stub SDKs. They cover the agreement dialog, the
 * battery receiver lifecycle, storing the deep-link parameter and the device id, deferred
 * navigation, the back key, and the native ad path through load, click, dislike, destroy and
 * error.
 */
package com.quabelio.qckj

import android.content.DialogInterface.*
import android.content.Intent
import android.content.Intent.*
import android.net.Uri
import android.view.KeyEvent
import com.blankj.utilcode.util.SPUtils
import com.common.utils.LocalCommonInfo
import com.quabelio.qckj.ad.listener.NativeAdListener
import com.quabelio.qckj.ads.NativeAdLoader
import com.windmill.sdk.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val sp = SPUtils.getInstance()
    private var got = ""

    /**
     * Clears the shared utilcode preferences so the agreement flag and stored keys do not carry
     * from one test to the next.
     */
    @Before
    fun clear() = sp.clear()

    /**
     * The flag is set after the controller is built but before setup, so onCreate sees it. link
     * becomes the intent's data Uri.
     */
    private fun launch(agreed: Boolean, link: String = "") = Robolectric.buildActivity(
        SplashActivity::class.java, Intent(ACTION_VIEW, Uri.parse(link))
    ).also { LocalCommonInfo.isAgreement = agreed }.setup()

    /**
     * Launches without prior agreement, checks that the dialog cannot be cancelled, clicks the
     * given button and runs the queued main-thread work.
     */
    private fun answer(button: Int) = launch(false).get().also {
        assertFalse(shadowOf(getLatestAlertDialog()).isCancelable)
        getLatestAlertDialog().getButton(button).performClick()
        idleMainLooper()
    }

    @Test
    fun startKeepsBatteryUntilDestroyed() {
        val splash = launch(true)
        // Color 0 is a fully transparent status bar.
        assertEquals(0, splash.get().window.statusBarColor)
        // This reaches BatteryReceiver only if the activity registered it. Level 42 of scale 100
        // should give 42.
        splash.get().sendBroadcast(Intent(ACTION_BATTERY_CHANGED).putExtra("level", 42).putExtra("scale", 100))
        idleMainLooper()
        assertEquals(42, LocalCommonInfo.battery)
        // Destroying the activity must unregister the receiver, leaving the application's list
        // empty.
        assertTrue(shadowOf(splash.destroy().get().application).registeredReceivers.isEmpty())
    }

    @Test
    fun agreeStartsSdksDisagreeFinishes() {
        // Agreeing must start the SDKs, which shows as one view added to rlSplash, and must
        // persist the flag.
        assertEquals(1, answer(BUTTON_POSITIVE).vb!!.rlSplash.childCount)
        assertTrue(LocalCommonInfo.isAgreement)
        // This second launch sets the flag back to false, so the dialog appears again.
        val splash = answer(BUTTON_NEGATIVE)
        assertTrue(splash.isFinishing)
        assertEquals(0, splash.vb!!.rlSplash.childCount)
    }

    @Test
    fun agreedBeforeReadsLinkAndOpensMain() {
        // The first launch stores id abc. The second, with an empty id, must not overwrite it.
        launch(true, "qckj://open?id=abc")
        val splash = launch(true, "qckj://open?id=").get()
        assertNull(getLatestAlertDialog())
        // Runs all main-thread work due within five seconds, including posted callbacks such as
        // the device-id lookup.
        idleMainLooper(5, SECONDS)
        assertEquals("abc", sp.getString("KEY_OTHER_APP_PARAM"))
        // The stub id comes from ANDROID_ID, so only its presence is checked.
        assertNotNull(sp.getString("KEY_OAID", null))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun pausedJumpWaitsForResumeAndBackIsSwallowed() {
        val splash = launch(true).pause()
        // A request made while paused must not finish the activity; resume completes it.
        splash.get().gotoMainActivity()
        assertFalse(splash.get().isFinishing)
        assertTrue(splash.resume().get().isFinishing)
        // Returning true means the back key is consumed, so back does not leave the splash screen.
        assertTrue(splash.get().onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(0, KeyEvent.KEYCODE_BACK)))
    }

    @Test
    fun nativeAdLifecycle() {
        val splash = launch(true).get()
        val container = splash.vb!!.flNative
        val loader = NativeAdLoader()
        // Loads a 3 by 2 ad with posId 31. onClick records the eCPM text, and onError records a
        // marker.
        val load = { loader.loadAd(splash, "31", container, 3, 2, object : NativeAdListener {
            override fun onClick(ecpmInfo: String) { got = ecpmInfo }
            override fun onError(error: WindMillError?) { got = "error" }
        }) }
        load()
        // Rendering the first item by hand must put its view into the container.
        loader.nativeAdDataList!![0].render(splash)
        val ad = container.getChildAt(0)
        assertTrue(ad.isShown && container.childCount == 1)
        ad.performClick()
        // The click text is JSON of adnName, networkName, placementId and ecpm, using the stub
        // AdInfo values.
        assertEquals("""{"adnName":"WindMill","networkName":"WindMill","placementId":"31","ecpm":"0"}""", got)
        // In the stub, a long click is the dislike gesture, which empties the container.
        ad.performLongClick()
        assertEquals(0, container.childCount)
        // After onDestroy, a click on the old view must not reach the listener.
        loader.onDestroy()
        got = ""
        ad.performClick()
        assertEquals("", got)
        // With the SDK marked as not started, loading fails and onError fires.
        WindMillAd.started = false
        load()
        assertEquals("error", got)
    }
}
