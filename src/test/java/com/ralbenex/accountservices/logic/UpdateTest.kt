/*
 * Runs the application's update flow inside Robolectric. check() finds the AccountInitializer
 * among the IInit services and calls checkUpdateApp on a plain ComponentActivity. The callback's
 * answer tells whether a newer version was offered. The StandInServer serves update.json and
 * update.apk from a temporary copy of its data, which tests edit and restore in finally blocks.
 * After the update button is clicked, the download either reports through notification 1 while the
 * activity is stopped or starts the installer directly while it is in front. waitFor polls between
 * looper idles until each stage appears.
 */
package com.ralbenex.accountservices.logic

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ProviderInfo
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.privacy.AppConfig
import com.blankj.utilcode.util.UtilsFileProvider
import com.ralbenex.accountservices.interfaces.IInit
import com.ralbenex.accountservices.logic.view.dialog.UpdateDialog
import com.ralbenex.accountservices.logic.view.dialog.UpdateInstallDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import services.ServiceRegistry
import standin.server.StandInServer
import java.io.File
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicReference

/** The update check, download and install against the stand-in server (version code 1 here). */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {

    companion object {
        /**
         * The directory is created when the companion first loads, so every test reads and edits
         * the same files the server serves.
         */
        private val data: File = Files.createTempDirectory("standin").toFile()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandInServer.defaultDataDir().copyRecursively(data, overwrite = true)
            System.setProperty("chess.server", StandInServer(data).start().address)
        }
    }

    /**
     * Returns the block's first non-null value, polling up to 400 times at 25 ms (about 10 s) with
     * the main looper idled each round.
     */
    private fun <T> waitFor(what: String, value: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        // fail is a Java void method, so the throw gives the function an end of type Nothing and
        // lets the declared T return compile.
        fail("timed out waiting for $what"); throw AssertionError()
    }

    /**
     * Both are set by check(), and every test calls it before touching them.
     */
    private lateinit var controller: ActivityController<ComponentActivity>
    private lateinit var init: AccountInitializer

    /** The check as the application's IInit service runs it, with the dialog asked for. */
    private fun check(): Boolean {
        // The manifest's providers, which Robolectric does not create.
        Robolectric.buildContentProvider(UtilsFileProvider::class.java)
            .create(ProviderInfo().apply { authority = "com.soldadex.chess.utilcode.fileprovider"; grantUriPermissions = true })
        Robolectric.buildContentProvider(FileProvider::class.java)
            .create(ProviderInfo().apply { authority = "com.soldadex.chess.fileprovider"; grantUriPermissions = true })
        // AppConfig outlives a test's application here; in the app there is one.
        AppConfig.manager.getAppConfig().eventBus.config.application = ApplicationProvider.getApplicationContext()
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // single() throws unless exactly one loaded IInit service is an AccountInitializer.
        init = ServiceRegistry.load(IInit::class.java).filterIsInstance<AccountInitializer>().single()
        // The callback may come from another thread. The AtomicReference holds null until the
        // answer arrives, and waitFor reads null as not yet.
        val answer = AtomicReference<Boolean>()
        // checkUpdateApp returns true once it has started a check; the actual answer comes later
        // through the callback.
        assertTrue(init.checkUpdateApp(controller.get(), true) { answer.set(it) })
        return waitFor("the check's answer") { answer.get() }
    }

    private fun updateDialog() = waitFor("the update dialog") { (ShadowDialog.getLatestDialog() as? UpdateDialog)?.takeIf { it.isShowing } }

    /**
     * Null when notification 1 has not been posted or has been cancelled.
     */
    private fun notification() = shadowOf(controller.get().getSystemService(NotificationManager::class.java)).getNotification(1)

    @Test
    fun aNewerVersionShowsItsTextDownloadsWithProgressAndTheInstallDialogInstalls() {
        // The server's lastVersion 2 is above version code 1, so the check answers true.
        assertTrue(check())
        val dialog = updateDialog()
        val binding = dialog.binding!!
        assertEquals("1. 新增残局棋谱\n2. 修复已知问题\n", binding.contentTv.text.toString())
        assertEquals("立即更新", binding.updateTv.text.toString())

        // Update, then leave the app while the file comes.
        binding.updateTv.performClick()
        // Pausing and stopping the activity sends the finished download to the notification rather
        // than to the installer.
        controller.pause().stop()
        // The wait ends only when notification 1 carries the download-finished text; the progress
        // bar and its label then read 100.
        waitFor("the download") { notification()?.takeIf { it.extras.getString("android.text") == "下载成功, 点击开始安装" } }
        assertEquals(100, binding.progressBar.progress)
        assertEquals("100%", binding.progressTv.text.toString())
        assertEquals(View.VISIBLE, binding.progressBar.visibility)

        // Back in the app: the install dialog, whose install hands the file to the installer.
        controller.restart().resume()
        val install = waitFor("the install dialog") { (ShadowDialog.getLatestDialog() as? UpdateInstallDialog)?.takeIf { it.isShowing } }
        // Resuming replaces the update dialog with the install dialog and cancels the
        // notification.
        assertFalse(dialog.isShowing)
        assertNull(notification())
        install.binding.installBtn.performClick()
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        // The installer needs the read-URI flag to open the content URI. The bytes read back
        // through the content resolver must equal the served update.apk.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val apk = controller.get().contentResolver.openInputStream(intent.data!!)!!.readBytes()
        assertArrayEquals(File(data, "update.apk").readBytes(), apk)
    }

    @Test
    fun aDownloadEndingInTheForegroundGoesStraightToTheInstaller() {
        assertTrue(check())
        val dialog = updateDialog()
        dialog.binding!!.updateTv.performClick()
        // The activity stays resumed here, so no install dialog appears; the test waits for the
        // installer intent itself.
        val intent = waitFor("the installer") { shadowOf(controller.get()).nextStartedActivity }
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertFalse(dialog.isShowing)
        assertNull(notification())
    }

    @Test
    fun theSameVersionShowsNoDialogAndTheFlagOrGoogleSkipTheCheck() {
        val update = File(data, "update.json")
        val newer = update.readText()
        // With lastVersion equal to version code 1, the check answers false and no dialog shows.
        // The original text is written back in finally so that later tests still see version 2.
        update.writeText(newer.replace("\"lastVersion\": \"2\"", "\"lastVersion\": \"1\""))
        try {
            assertFalse(check())
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(ShadowDialog.getLatestDialog())
        } finally {
            update.writeText(newer)
        }
        val settings = AppConfig.manager.getAppConfig().settings
        // With bit 0x80 set in settings.flags, checkUpdateApp returns false and never calls back;
        // the callback fails the test if it runs.
        settings.flags = settings.flags or 0x80
        try {
            assertFalse(init.checkUpdateApp(controller.get(), true) { fail("checked") })
        } finally {
            settings.flags = settings.flags and 0x80.inv()
        }
    }

    @Test
    fun aMissingFileReportsTheFailure() {
        val apk = File(data, "update.apk")
        val kept = File(data, "update.apk.kept")
        // Without update.apk the server answers the download with 404; the file is renamed back in
        // finally.
        apk.renameTo(kept)
        try {
            assertTrue(check())
            val dialog = updateDialog()
            dialog.binding!!.updateTv.performClick()
            // The failure is held as a FailedState in the initializer's activityHolder, and its
            // error text names the 404.
            val failed = waitFor("the failure") { init.activityHolder!!.state as? FailedState }
            assertTrue(failed.error.toString(), failed.error.toString().contains("404"))
            assertFalse(dialog.isShowing)
            assertNull(notification())
        } finally {
            kept.renameTo(apk)
        }
    }
}
