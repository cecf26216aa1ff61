/*
 * Tests the user center, the settings page and the screens they open, using accounts made against
 * one StandInServer shared by the class. As in the login tests, a logging handler copies the
 * server's log into log, so lastCode can read the verification code sent to a phone. loggedIn
 * drives the account calls directly in runBlocking: it asks for a code, registers the password pw
 * with it and logs in by password. That leaves AppGlobals.deviceInfo holding the session the
 * screens then read. Each test uses its own phone number because one server serves every test in
 * the class.
 */
package com.ralbenex.accountservices.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.account.CodeTypeLogin
import app.account.BaseCodeLogin
import app.privacy.AppConfig
import appglobal.AppGlobals
import com.ralbenex.accountservices.logic.web.agreement.SubAgreementAct
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct
import com.ralbenex.accountservices.ui.mem.MemActivity
import com.ralbenex.accountservices.ui.usercenter.BindPhoneActivity
import com.ralbenex.accountservices.ui.usercenter.UserCenterActivity
import account.dialogs.ProtocolDialog
import android.webkit.WebView
import com.blankj.utilcode.util.UtilsFileProvider
import android.content.pm.ProviderInfo
import com.soldadex.chess.BaseApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.StandInServer
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
class UserCenterSettingsTest {
    /**
     * Read afresh on every use; the !! fails the test if the app has not set deviceInfo.
     */
    private val session get() = AppGlobals.deviceInfo!!

    @Before
    fun pointTheAppAtTheServer() {
        System.setProperty("chess.server", server.address)
        session.setToken(null)
        // Consent, as the start screen's privacy dialog gives it: DefaultInitializer registers the pages.
        ApplicationProvider.getApplicationContext<BaseApp>().onPrivacyAgreed()
    }

    companion object {
        private val log = mutableListOf<String>()
        private val server: StandInServer by lazy {
            Logger.getLogger("StandInServer").addHandler(object : Handler() {
                override fun publish(record: LogRecord) { synchronized(log) { log += record.message } }
                override fun flush() {}
                override fun close() {}
            })
            StandInServer().start()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(400) { idle(); if (condition()) return; Thread.sleep(25) }
        fail("waited in vain for $what")
    }

    /**
     * Takes the newest line that names the phone, so after a second request the second code wins.
     * It throws NoSuchElementException if no line names the phone.
     */
    private fun lastCode(phone: String) = synchronized(log) { log.last { it.contains(" $phone ") } }.substringAfterLast(": ")

    /** A registered account with a password, logged in. */
    private fun loggedIn(phone: String) = runBlocking {
        assertTrue(CodeTypeLogin.loginByCodeType(phone, "86", 2, false).isSuccess)
        assertTrue(BaseCodeLogin.loginByBaseCode(phone, lastCode(phone), "86", "pw", false).isSuccess)
        // The password login is the last step, so the session holds a token before any screen is
        // built.
        assertTrue(session.loginByPassword(phone, "pw", "86").ifSuccess)
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call sees the next started
     * activity, or null when there is none.
     */
    private fun nextStarted(from: android.app.Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

    private fun settings(): ActivityController<SettingActivity> =
        Robolectric.buildActivity(SettingActivity::class.java).setup().also { idle() }

    @Test
    fun userCenterShowsLoggedOutThenTheAccountAndOpensLoginOrSettings() {
        val center = Robolectric.buildActivity(UserCenterActivity::class.java).setup()
        idle()
        val name = center.get().requireViewById<TextView>(R.id.bgasTvUserName)
        // With no token the name line shows the logged-out text, and clicking the user row opens
        // LoginTemplateActivity.
        assertEquals("点击登录", name.text.toString())
        center.get().requireViewById<View>(R.id.bgasLlUser).performClick()
        assertEquals(LoginTemplateActivity::class.java.name, nextStarted(center.get()))

        loggedIn("13900139001")
        // Pausing and resuming makes the center read the session again, so it now shows the user's
        // name and uid.
        center.pause().resume()
        idle()
        assertEquals(session.userName, name.text.toString())
        assertEquals("uid: ${session.userNO}", center.get().requireViewById<TextView>(R.id.bgasTvUid).text.toString())
        // Real time is let pass between clicks on the center, since idling the looper does not
        // advance the wall clock.
        Thread.sleep(350)
        center.get().requireViewById<View>(R.id.bgasLlUser).performClick()
        assertEquals(SettingActivity::class.java.name, nextStarted(center.get()))
        Thread.sleep(350)
        center.get().requireViewById<View>(R.id.bgasBtnMem).performClick()
        idle()
        assertEquals(MemActivity::class.java.name, nextStarted(center.get()))
    }

    @Test
    fun settingsBindsAPhoneForANewAccount() {
        // A third-party login with a new account id gives a session without a phone, which the
        // bind row then fills in.
        runBlocking { assertTrue(session.loginThirdPart("huawei", "hw-new-account", null, "access", "华为用户", null).ifSuccess) }
        val activity = settings().get()
        activity.requireViewById<View>(R.id.rl_bind).performClick()
        // The bind screen is built from the intent settings started, so it keeps that intent's
        // extras.
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()
        bind.requireViewById<EditText>(R.id.phone_edit).setText("13900139006")
        bind.requireViewById<View>(R.id.bgas_tv_get_code).performClick()
        waitUntil("a code for the phone") { synchronized(log) { log.any { it.contains(" 13900139006 ") } } }
        bind.requireViewById<EditText>(R.id.code_edit).setText(lastCode("13900139006"))
        bind.requireViewById<View>(R.id.bgas_tv_bind).performClick()
        waitUntil("the bind-phone screen closed") { bind.isFinishing }
        // The server's bind status confirms the phone now belongs to the account.
        runBlocking { assertEquals("13900139006", session.queryBindStatus()?.mobile) }
    }

    @Test
    fun theAgreementPagesOpen() {
        // The manifest's utilcode provider, which Robolectric does not create: UpdateController asks utilcode for the top activity.
        Robolectric.buildContentProvider(UtilsFileProvider::class.java)
            .create(ProviderInfo().apply { authority = "com.soldadex.chess.utilcode.fileprovider"; grantUriPermissions = true })
        val host = settings().get()
        val dialog = ProtocolDialog(host) {}
        dialog.show()
        idle()
        // The protocol link opens SubAgreementAct. Both agreement pages are then built, and each
        // WebView must have loaded its own html asset.
        dialog.binding.tvProtocol.performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SubAgreementAct::class.java.name, intent.component?.className)
        for ((page, url) in listOf(Robolectric.buildActivity(SubAgreementAct::class.java, intent) to "SubServiceAgreement.html",
            Robolectric.buildActivity(MbServiceDescAct::class.java) to "MbServiceDescription.html")) {
            val web = page.setup().get().requireViewById<WebView>(com.ralbenex.accountservices.logic.R.id.webView)
            assertEquals("file:///android_asset/html/$url", shadowOf(web).lastLoadedUrl)
        }
    }

    @Test
    fun settingsBindsHuaweiAndChangesThePhone() {
        AppConfig.manager.getAppConfig().configState.platforms.add(0)
        try {
            loggedIn("13900139002")
            val activity = settings().get()
            val status = activity.requireViewById<TextView>(R.id.huawei_status)
            // The bind status comes from a request, so the status view stays hidden until the
            // request returns.
            waitUntil("the bind status") { status.visibility == View.VISIBLE }
            assertEquals("未绑定", status.text.toString())
            assertEquals("13900139002", activity.requireViewById<TextView>(R.id.mobile_text).text.toString())
            activity.requireViewById<View>(R.id.rl_bindHUAWEI).performClick()
            // The click binds the vendor account, and the test waits for the status text to
            // change.
            waitUntil("the Huawei account bound") { status.text.toString() == "已绑定" }

            // The change-phone form opens inside the settings activity, so its fields are looked
            // up on that activity.
            activity.requireViewById<View>(R.id.rl_modificationPhoneNumber).performClick()
            idle()
            activity.requireViewById<EditText>(R.id.phone_edit).setText("13900139003")
            activity.requireViewById<View>(R.id.bgas_tv_get_code).performClick()
            waitUntil("a code for the new phone") { synchronized(log) { log.any { it.contains(" 13900139003 ") } } }
            activity.requireViewById<EditText>(R.id.code_edit).setText(lastCode("13900139003"))
            activity.requireViewById<View>(R.id.bgas_tv_bind).performClick()
            // The form counts as closed once bgas_tv_bind is gone from the activity's views.
            waitUntil("the change-phone form closed") { activity.findViewById<View>(R.id.bgas_tv_bind) == null }
            runBlocking {
                // The password now logs in with the new phone and no longer with the old one, so
                // the number was replaced rather than added.
                assertTrue(session.loginByPassword("13900139003", "pw", "86").ifSuccess)
                assertFalse(session.loginByPassword("13900139002", "pw", "86").ifSuccess)
            }
        } finally {
            AppConfig.manager.getAppConfig().configState.platforms.clear()
        }
    }

    @Test
    fun logoutShowsTheUserCenterLoggedOut() {
        loggedIn("13900139004")
        val activity = settings().get()
        // rl_unregister logs out: settings closes, the token is cleared, and a freshly built user
        // center shows the logged-out text.
        activity.requireViewById<View>(R.id.rl_unregister).performClick()
        waitUntil("the settings page closed") { activity.isFinishing }
        assertTrue(session.token.isNullOrEmpty())
        val center = Robolectric.buildActivity(UserCenterActivity::class.java).setup().get()
        idle()
        assertEquals("点击登录", center.requireViewById<TextView>(R.id.bgasTvUserName).text.toString())
    }

    @Test
    fun cancellationAfterTheWarningEndsTheAccount() {
        loggedIn("13900139005")
        val activity = settings().get()
        activity.requireViewById<View>(R.id.rl_logOff).performClick()
        idle()
        // rl_logOff shows UnregisterWarningDialog as a fragment; the cast fails the test if the
        // tag finds something else.
        val dialog = activity.supportFragmentManager.findFragmentByTag("UnregisterWarningDialog") as DialogFragment
        dialog.requireView().requireViewById<View>(R.id.confirm_tv).performClick()
        waitUntil("the settings page closed") { activity.isFinishing }
        assertTrue(session.token.isNullOrEmpty())
        // After cancellation the server no longer knows the number, and loginByPassword carries
        // the server's message.
        runBlocking { assertEquals("no account for this number", session.loginByPassword("13900139005", "pw", "86").message) }
    }
}
