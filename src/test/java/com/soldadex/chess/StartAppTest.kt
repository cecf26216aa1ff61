package com.soldadex.chess

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ads.AdManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.soldadex.chess.activity.MainActivity
import com.ralbenex.accountservices.logic.view.dialog.UpdateDialog
import com.soldadex.chess.activity.PrivacyPolicyDialog
import com.soldadex.chess.activity.StartActivity
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.io.File

/**
 * Starts the app as Android does (the Application from the manifest, then the launcher activity),
 * with the stand-in server on this machine, and writes what each screen shows to
 * build/app/target/start/ (texts and a PNG), which is what the README's start command shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApp>()

    init {
        System.setProperty("chess.server", server.address)
    }

    /** The ad config lives in an object that outlives a test; each test starts as a new process, with none loaded. */
    @Before
    fun noAdConfigLoaded() {
        AdManager.remoteConfig = null
    }

    private fun launch(): StartActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(StartActivity::class.java.name, launcher.component!!.className)
        return Robolectric.buildActivity(StartActivity::class.java, launcher).setup().get()
    }

    /** Starts the activity that [from] started, as Android would. */
    private fun follow(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun firstStartAsksForConsentAndAgreeingLeadsHomeThenLaterStartsGoStraightThere() {
        val start = launch()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyPolicyDialog
        assertTrue(dialog.isShowing)
        dump("1-privacy", dialog.window!!.decorView)
        assertEquals("欢迎使用中国象棋", dialog.findViewById<TextView>(R.id.cancel_text)!!.text.toString())

        dialog.findViewById<View>(R.id.content_text)!!.performClick()
        assertTrue(MMKV.defaultMMKV().decodeBool("privacy", false))
        assertTrue(start.isFinishing)
        val main = follow(start)
        assertTrue(main is MainActivity)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        dump("2-home", main.window.decorView)
        // The stand-in describes a newer version, so the main screen's update check (on a worker) offers it.
        repeat(400) { if (ShadowDialog.getLatestDialog() !is UpdateDialog) { Thread.sleep(25); shadowOf(android.os.Looper.getMainLooper()).idle() } }
        val update = ShadowDialog.getLatestDialog()
        assertTrue(update is UpdateDialog && update.isShowing)
        dump("2-update", update.window!!.decorView)

        val again = launch()
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is PrivacyPolicyDialog })
        assertTrue(again.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun theExitControlEndsTheApp() {
        val start = launch()
        (ShadowDialog.getLatestDialog() as PrivacyPolicyDialog).findViewById<View>(R.id.title_text)!!.performClick()
        assertTrue(start.isFinishing)
        assertFalse(MMKV.defaultMMKV().decodeBool("privacy", false))
        assertEquals(null, shadowOf(start).nextStartedActivity)
    }

    @Test
    fun aLaterStartWithTheAdConfigOnShowsTheSplashAndSkippingItLeadsHome() {
        // What a first run leaves behind: consent, and the stand-in's ad config (switched on) cached.
        val config = JsonParser.parseString(File(StandInServer.defaultDataDir(), "advChannelConfig.json").readText()).asJsonObject
        config.getAsJsonObject("data").apply { addProperty("showAds", true); addProperty("showOs", true) }
        // The server says the same, so the fetch that consent starts can't switch the splash off
        // whether it lands before or after the start.
        val data = File("target/ads-on").apply { deleteRecursively(); StandInServer.defaultDataDir().copyRecursively(this) }
        File(data, "advChannelConfig.json").writeText(config.toString())
        System.setProperty("chess.server", StandInServer(data).start().address)
        MMKV.defaultMMKV().encode("privacy", true)
        MMKV.defaultMMKV().encode("RemoteConfigCache", config.toString())
        app.onPrivacyAgreed()
        val start = launch()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        dump("3-splash", start.window.decorView)
        val skip = start.window.decorView.findText("跳过")!!
        assertFalse(start.isFinishing)
        skip.performClick()
        assertTrue(start.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
    }

    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    /** Writes the texts on [root] (views and Compose) and a picture of it. */
    private fun dump(name: String, root: View) {
        val out = File("target/start").apply { mkdirs() }
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewRootForTest) v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            }
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(root)
        File(out, "$name.txt").writeText(texts.joinToString("\n") + "\n")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] $name: ${texts.joinToString(" | ")}")
    }

    companion object {
        private val server: StandInServer by lazy { StandInServer().start() }
    }
}
