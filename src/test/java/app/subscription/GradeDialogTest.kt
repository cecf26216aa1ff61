/*
 * Drives the rating dialog end to end against a local StandInServer whose rating answer is written
 * before the class runs. startServer copies the server's default data into a temporary directory
 * and replaces the rating file. It then puts the server's address in the chess.server system
 * property, which the application reads when it starts. The test waits for GradeManager to load
 * that answer and advances the main looper's clock past the configured delay. It then checks the
 * counters GradeManager keeps in its MMKV store as each of the dialog's two buttons is clicked.
 */
package app.subscription

import android.content.Intent
import android.content.pm.ProviderInfo
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.UtilsFileProvider
import com.google.gson.JsonObject
import com.ralbenex.accountservices.grade.GradeDialog
import com.soldadex.chess.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.io.File
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GradeDialogTest {

    companion object {
        // The stand-in's data with a rating answer whose gates open: shown 3 s after the start.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            val data = Files.createTempDirectory("standin").toFile()
            StandInServer.defaultDataDir().copyRecursively(data, overwrite = true)
            // timeOn 3 is the delay the test measures later in looper time: nothing shows at 2 s,
            // and the dialog is there at 4 s. functionStartNum 2 is the number of onFunctionCalled
            // calls that bring the dialog back.
            val settings = """{"default": {"open": "true", "probability": "100", "functionStartNum": "2", "timeOn": "3",
                "popUpTiming": false, "popUpTimingPlan": "", "popUpTimingCount": 0,
                "thatLaterClicks": false, "thatLaterClicksPlan": "", "thatLaterClicksCount": 0}}"""
            // The data property holds the settings list as a JSON string inside the outer object,
            // so the settings are embedded as escaped text rather than as nested JSON.
            File(data, "goodReputation.json").writeText(JsonObject().apply {
                addProperty("flag", true)
                addProperty("data", "[{\"data\": $settings}]")
            }.toString())
            System.setProperty("chess.server", StandInServer(data).start().address)
        }
    }

    private fun liveActivity(): MainActivity {
        // The manifest's utilcode provider, which Robolectric does not create: it starts utilcode.
        Robolectric.buildContentProvider(UtilsFileProvider::class.java)
            .create(ProviderInfo().apply { authority = "com.soldadex.chess.utilcode.fileprovider"; grantUriPermissions = true })
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun shownGradeDialog() = (ShadowDialog.getLatestDialog() as? GradeDialog)?.takeIf { it.isShowing }

    @Test
    fun withItsGatesOpenTheDialogShowsAfterItsTimeAndRecordsLaterAndRate() {
        // The application's start asked for the rating config and set the gate up.
        val end0 = System.currentTimeMillis() + 15_000
        // The rating answer arrives off the main thread, so the test polls in real time, for up to
        // 15 s, before building the activity. If the gate never opens, the dialog assertions below
        // fail.
        while (!GradeManager.reputation.open && System.currentTimeMillis() < end0) Thread.sleep(50)
        val activity = liveActivity()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(null, shownGradeDialog())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // By 4 s of looper time the 3 s delay has passed; the !! fails the test if no GradeDialog
        // is showing.
        val dialog = shownGradeDialog()!!
        assertTrue(dialog.binding.tvGradeHintTitle.text.contains("中国象棋"))
        val prefs = GradeManager.prefs.mmkv
        assertEquals(1, prefs.getInt("ShowGradeDialogCount", 0))

        // Later only dismisses the dialog: it sets LastClickNextTime and counts one such click.
        dialog.binding.tvGradeLater.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(prefs.getBoolean("LastClickNextTime", false))
        assertEquals(1, prefs.getInt("ClickNextTimeCount", 0))

        // The second use of a function shows it again (functionStartNum 2).
        GradeManager.onFunctionCalled()
        GradeManager.onFunctionCalled()
        val again = shownGradeDialog()!!
        // Each showing builds a new dialog instance rather than reshowing the dismissed one.
        assertTrue(again !== dialog)
        again.binding.tvGradeRate.performClick()
        // Rate sets ShowGradeDialog to false and counts one visit to the store page.
        assertFalse(prefs.getBoolean("ShowGradeDialog", true))
        assertEquals(1, prefs.getInt("ClickGoGoodReviewCount", 0))
        val end = System.currentTimeMillis() + 10_000
        // The store page may be opened after the click returns, so the test polls real time, for
        // up to 10 s, before reading the started intent.
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) Thread.sleep(50)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.soldadex.chess", store.dataString)
    }
}
