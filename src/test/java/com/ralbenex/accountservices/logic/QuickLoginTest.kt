/*
 * Runs the one-click login screen in Robolectric against one StandInServer shared by the class.
 * Each test resets the session token and BaseActivity.lastClickTime and gives privacy consent
 * through the application. It then opens QuickLoginAct and clicks a button on the dialog the
 * activity shows. waitUntil pumps the main looper while the login request completes on other
 * threads. The outcome depends on whether the shadow telephony service reports a line number.
 */
package com.ralbenex.accountservices.logic

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import appglobal.AppGlobals
import com.ralbenex.accountservices.logic.quick.QuickLoginAct
import com.ralbenex.accountservices.ui.usercenter.BindPhoneActivity
import com.ralbenex.commonbase.base.act.BaseActivity
import com.soldadex.chess.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** The one-click login: the privacy dialog's buttons, the carrier's token, the server's answer. */
@RunWith(RobolectricTestRunner::class)
class QuickLoginTest {
    private val app get() = ApplicationProvider.getApplicationContext<BaseApp>()

    @Before
    fun pointTheAppAtTheServer() {
        // The server is started lazily on first use, so the first test's @Before starts it here.
        System.setProperty("chess.server", server.address)
        AppGlobals.deviceInfo!!.setToken(null)
        // Without this reset, a click time kept in this static field by an earlier test would
        // carry into the next one.
        BaseActivity.lastClickTime = 0
        app.onPrivacyAgreed()
    }

    companion object {
        private val server: StandInServer by lazy { StandInServer().start() }
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        // 400 rounds of idle plus a 25 ms sleep give about 10 s. The idle runs the main-thread
        // callbacks the answer posts, and the sleep gives the request threads time to work.
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); if (condition()) return; Thread.sleep(25) }
        fail("waited in vain for $what")
    }

    /** The quick login screen with its privacy dialog, [button] of the dialog clicked. */
    private fun click(button: Int): QuickLoginAct {
        val activity = Robolectric.buildActivity(QuickLoginAct::class.java).setup().get()
        // The latest dialog is the one the activity showed during setup; the !! fails the test if
        // the button id is not in it.
        ShadowDialog.getLatestDialog().findViewById<View>(button)!!.performClick()
        return activity
    }

    @Test
    fun aSimWithANumberLogsInAndClosesWith888() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // With the permission granted and a line number set, the login completes and finishes the
        // activity with result code 888.
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setLine1Number("13800138000")
        val activity = click(R.id.btnConfirm)
        waitUntil("the login") { activity.isFinishing }
        assertEquals(888, shadowOf(activity).resultCode)
        assertNotNull(AppGlobals.deviceInfo!!.token)
    }

    @Test
    fun anAccountWithoutAPhoneIsAnswered2201AndBindsOne() {
        // No line number is set here, so the server answers 2201 and the app opens
        // BindPhoneActivity in bind-and-login mode, with a token still stored.
        val activity = click(R.id.btnConfirm)
        waitUntil("the bind screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BindPhoneActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("isBindAndLogin", false))
        assertNotNull(AppGlobals.deviceInfo!!.token)
    }

    @Test
    fun cancelFinishesWithoutAResult() {
        // Cancel finishes the activity at once, so the test needs no wait.
        val activity = click(R.id.btnCancel)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
