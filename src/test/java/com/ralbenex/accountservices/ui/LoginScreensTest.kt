/*
 * Exercises the login screens of LoginTemplateActivity, opened through LoginNavigator's intent,
 * against one StandInServer shared by the class. Verification codes do not appear in the UI.
 * Instead, a java.util.logging handler on the StandInServer logger copies every message into log,
 * and codeFor reads a phone's code from the newest line that mentions it. Each test types into
 * EditTexts and clicks through idle()-wrapped helpers. It then waits in real time for a toast, or
 * for the activity to finish with result 888 and a stored token.
 */
package com.ralbenex.accountservices.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.account.BaseCodeLogin
import app.privacy.AppConfig
import appglobal.AppGlobals
import com.ralbenex.accountservices.logic.LoginNavigator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    private lateinit var activity: LoginTemplateActivity

    @Before
    fun pointTheAppAtTheServer() {
        System.setProperty("chess.server", server.address)
        // Clearing the token makes each test start logged out, whatever the previous test left.
        AppGlobals.deviceInfo!!.setToken(null)
        // Consent, as the start screen's privacy dialog gives it: DefaultInitializer registers the pages.
        ApplicationProvider.getApplicationContext<com.soldadex.chess.BaseApp>().onPrivacyAgreed()
    }

    companion object {
        /**
         * The server's threads write this list and the test thread reads it, so every access takes
         * the list's lock.
         */
        private val log = mutableListOf<String>()
        private val server: StandInServer by lazy {
            // The handler is attached before the server starts, so no code logged by the first
            // request is missed.
            Logger.getLogger("StandInServer").addHandler(object : Handler() {
                override fun publish(record: LogRecord) { synchronized(log) { log += record.message } }
                override fun flush() {}
                override fun close() {}
            })
            StandInServer().start()
        }
    }

    private fun open() {
        val intent = LoginNavigator.createLoginIntent(ApplicationProvider.getApplicationContext())
        activity = Robolectric.buildActivity(LoginTemplateActivity::class.java, intent).setup().get()
        idle()
    }

    /**
     * Runs the main-thread work posted so far, including results of background requests that have
     * already come back.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        // About 10 s in all: 400 rounds of idle, check and a 25 ms sleep.
        repeat(400) { idle(); if (condition()) return; Thread.sleep(25) }
        fail("waited in vain for $what")
    }

    private fun view(id: Int): View = activity.findViewById<View>(id)!!
    private fun type(id: Int, text: String) { (view(id) as EditText).setText(text); idle() }
    private fun click(id: Int) { view(id).performClick(); idle() }

    /**
     * A toast with a ViewGroup view gives the text of that view's first TextView child. Otherwise,
     * or if no such child exists, it falls back to the shadow's text. With no toast at all the
     * result is null.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let { t ->
        (t.view as? ViewGroup)?.let { v -> (0 until v.childCount).map { v.getChildAt(it) } }
            ?.filterIsInstance<TextView>()?.firstOrNull()?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    private fun waitForToast(text: String) = waitUntil("toast \"$text\" (last: ${toast()})") { toast() == text }

    /** Asks for a code on the shown form and reads it from the server's log. */
    private fun codeFor(phone: String, codeView: Int): String {
        // Only lines logged after this point count, so an older code for the same phone is never
        // taken.
        val before = synchronized(log) { log.size }
        click(codeView)
        waitUntil("a code for $phone") { synchronized(log) { log.drop(before).any { it.contains(" $phone ") } } }
        // The phone is matched with a space on each side, and the code is everything after the
        // line's last ": ".
        return synchronized(log) { log.last { it.contains(" $phone ") } }.substringAfterLast(": ")
    }

    private fun waitForLogin() {
        waitUntil("the login screen to close") { activity.isFinishing }
        assertEquals(888, shadowOf(activity).resultCode)
        // 888 is the result code the screen sets on a successful login.
        assertTrue(!AppGlobals.deviceInfo!!.token.isNullOrEmpty())
    }

    @Test
    fun codeLoginChecksThePhoneRefusesAWrongCodeAndLogsInWithTheLoggedOne() {
        open()
        click(R.id.bgas_tv_get_code)
        waitForToast("请输入正确的手机号")
        // The reset makes the next wait see a new toast; otherwise the first toast, which has the
        // same text, would satisfy it at once.
        ShadowToast.reset()
        // This number is refused as well, so the same phone toast appears again.
        type(R.id.bgas_et_phone, "12800138000")
        click(R.id.bgas_tv_get_code)
        waitForToast("请输入正确的手机号")

        type(R.id.bgas_et_phone, "13800138001")
        val code = codeFor("13800138001", R.id.bgas_tv_get_code)
        // The agreement view is clicked before logging in. The server then refuses the wrong code,
        // and its message is what the toast shows.
        click(R.id.agreement_view)
        type(R.id.bgas_et_code, "000000")
        click(R.id.bgas_btn_login)
        waitForToast("wrong or expired verification code")

        type(R.id.bgas_et_code, code)
        click(R.id.bgas_btn_login)
        waitForLogin()
    }

    @Test
    fun registerThenPasswordLoginRefusesAWrongPassword() {
        open()
        // tipText switches to the register form, whose code button has its own id.
        click(R.id.tipText)
        type(R.id.bgas_et_phone, "13800138002")
        val code = codeFor("13800138002", R.id.bgas_tv_get_code_register)
        type(R.id.bgas_et_code, code)
        type(R.id.bgas_et_password, "secret1")
        click(R.id.bgas_btn_register)
        waitForToast("注册成功，请登录")

        // After registering, the agreement is clicked and countdownText brings up the password
        // form that login_button submits.
        click(R.id.agreement_view)
        click(R.id.countdownText)
        type(R.id.bgas_et_phone, "13800138002")
        type(R.id.bgas_et_password, "wrong")
        click(R.id.login_button)
        waitForToast("wrong password or verification code")
        type(R.id.bgas_et_password, "secret1")
        click(R.id.login_button)
        waitForLogin()
    }

    @Test
    fun forgottenPasswordIsResetAndTheNewOneLogsIn() {
        // The account is made through the login calls rather than the screens. Code type 2 asks
        // the server for a code, which is logged like the others, and loginByBaseCode then
        // registers the password old with it.
        runBlocking {
            assertTrue(app.account.CodeTypeLogin.loginByCodeType("13800138003", "86", 2, false).isSuccess)
            val code = synchronized(log) { log.last { it.contains(" 13800138003 ") } }.substringAfterLast(": ")
            assertTrue(BaseCodeLogin.loginByBaseCode("13800138003", code, "86", "old", false).isSuccess)
        }
        open()
        click(R.id.agreement_view)
        click(R.id.countdownText)
        click(R.id.forget_text)
        // This number has only ten digits, so the form refuses it with the phone toast.
        type(R.id.bgas_et_phone, "1380013800")
        click(R.id.cancel_button)
        waitForToast("请输入正确的手机号")
        type(R.id.bgas_et_phone, "13800138003")
        click(R.id.cancel_button)
        // With a valid number, cancel_button reveals bottom_layout, which holds the code, password
        // and confirm fields used next.
        assertEquals(View.VISIBLE, view(R.id.bottom_layout).visibility)
        val code = codeFor("13800138003", R.id.bgas_tv_get_code)
        type(R.id.bgas_et_code, code)
        type(R.id.bgas_et_password, "new1")
        click(R.id.confirm_button)
        waitForToast("密码已重置，请登录")

        // After the reset the screen returns to the password form by itself; the test waits until
        // login_button exists again.
        waitUntil("the password form back") { activity.findViewById<View>(R.id.login_button) != null }
        type(R.id.bgas_et_phone, "13800138003")
        type(R.id.bgas_et_password, "new1")
        click(R.id.login_button)
        waitForLogin()
    }

    @Test
    fun fastLoginGoesThroughTheVendorSignInAfterTheAgreement() {
        // Adding platform 0 to configState.platforms enables the vendor sign-in shown in rl_login.
        // The list is cleared in finally because AppConfig is shared between tests.
        AppConfig.manager.getAppConfig().configState.platforms.add(0)
        try {
            open()
            assertTrue((view(R.id.login_text) as TextView).text.startsWith("华为"))
            click(R.id.rl_login)
            // Clicking rl_login first shows AgreementTipDialog. Confirming it starts the sign-in,
            // after which the session holds the vendor's third-party name.
            val dialog = activity.supportFragmentManager.findFragmentByTag("AgreementTipDialog")!!
            dialog.requireView().findViewById<View>(R.id.confirm_tv)!!.performClick()
            waitForLogin()
            assertEquals("huawei", AppGlobals.deviceInfo!!.thirdAccountAuthName)
        } finally {
            AppConfig.manager.getAppConfig().configState.platforms.clear()
        }
    }
}
