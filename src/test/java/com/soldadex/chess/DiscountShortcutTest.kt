/*
 * Checks, under Robolectric against a StandInServer, that once a user is logged in and privacy
 * consent is recorded, the app publishes a dynamic shortcut. It also checks that StartActivity
 * started through that shortcut opens UninstallMenuDiscountActivity above MainActivity, while a
 * launcher start opens MainActivity alone. The login code is read from the server's log, so the
 * log hook has to exist before any login.
 */
package com.soldadex.chess

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.core.app.ApplicationProvider
import app.account.CodeTypeLogin
import app.account.MobileCodeLogin
import appglobal.AppGlobals
import com.ralbenex.accountservices.ui.mem.uninstall.UninstallMenuDiscountActivity
import com.soldadex.chess.activity.MainActivity
import com.soldadex.chess.activity.StartActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** The uninstall-menu discount shortcut that the app adds when the stand-in's config offers it. */
@RunWith(RobolectricTestRunner::class)
class DiscountShortcutTest {
    companion object {
        private val log = mutableListOf<String>()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Hooked before the server starts so that every message of that logger lands in log.
            // Access is synchronized because the server may log from its own threads.
            Logger.getLogger("StandInServer").addHandler(object : Handler() {
                override fun publish(record: LogRecord) { synchronized(log) { log += record.message } }
                override fun flush() {}
                override fun close() {}
            })
            System.setProperty("chess.server", StandInServer().start().address)
        }
    }

    /**
     * Polls up to 300 times. Before each check it runs pending main-looper work, and after a miss
     * it sleeps 25 ms, which adds up to about 7.5 s of sleeps. It gives null on timeout, and the
     * callers turn that null into a failure.
     */
    private fun <T> waitFor(value: () -> T?): T? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    /**
     * Collects TextView texts depth-first in child order; other leaf views add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun aStartThroughTheShortcutShowsTheDiscountPageAndAnOrdinaryStartDoesNot() {
        val app = ApplicationProvider.getApplicationContext<BaseApp>()
        // Logged in, since the stand-in's config asks for a login before the member pages.
        val phone = "13800138123"
        runBlocking { CodeTypeLogin.loginByCodeType(phone, "86", 2, false).getOrThrow() }
        // The code is the text after the last ': ' of the newest message containing the phone
        // surrounded by spaces. For example, a message ending in 'code: 4821' gives '4821'.
        val code = synchronized(log) { log.last { it.contains(" $phone ") } }.substringAfterLast(": ")
        AppGlobals.deviceInfo!!.setToken(runBlocking { MobileCodeLogin.loginByMobileCode(phone, code, "86", false) }.getOrThrow().data!!.token!!)
        MMKV.defaultMMKV().encode("privacy", true)
        app.onPrivacyAgreed()
        // Polled because the shortcut may be published by later work; the !! fails the test if
        // none appears.
        val shortcut: ShortcutInfoCompat = waitFor { ShortcutManagerCompat.getDynamicShortcuts(app).firstOrNull() }!!
        assertEquals("会员限时5折", shortcut.shortLabel.toString())

        val plain = Robolectric.buildActivity(StartActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(plain).nextStartedActivity.component!!.className)
        // nextStartedActivity consumes each intent, so null here shows that the plain start queued
        // nothing beyond MainActivity.
        assertNull(shadowOf(plain).nextStartedActivity)

        val start = Robolectric.buildActivity(StartActivity::class.java, shortcut.intent).setup().get()
        // The discount page, over the main screen (started activities come newest first).
        val intent = shadowOf(start).nextStartedActivity
        assertEquals(UninstallMenuDiscountActivity::class.java.name, intent.component!!.className)
        assertEquals(MainActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
        val page = Robolectric.buildActivity(UninstallMenuDiscountActivity::class.java, intent).setup().get()
        assertTrue(texts(page.window.decorView).contains("限时5折优惠"))
        // Unlike the heading checked above, the price is polled, since it may only appear after
        // further main-looper work.
        assertEquals("¥68", waitFor { texts(page.window.decorView).firstOrNull { it == "¥68" } })
    }
}
