/*
 * Tests the remote config the application fetches at start from a StandInServer. It covers the
 * values the config reads and caches in MMKV, the cached answer when the server is down, and a
 * rating answer that must not bring up a GradeDialog. The server sits in a companion field so the
 * first test can stop it and start it again on the same port.
 */
package remote.config

import android.content.pm.ProviderInfo
import android.os.Looper
import app.privacy.AppConfig
import callback.GoodReputationCallback
import com.blankj.utilcode.util.UtilsFileProvider
import com.ralbenex.accountservices.grade.GradeDialog
import com.soldadex.chess.activity.MainActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.GlobalScope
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
import java.net.URI
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    companion object {
        lateinit var server: StandInServer

        // Before the application starts, so its remote config init reaches the stand-in.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer().start()
            System.setProperty("chess.server", server.address)
        }
    }

    /**
     * Polls every 50 ms for up to 15 s and then asserts the condition, so a timeout fails the
     * test.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!what() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(what())
    }

    @Test
    fun startReadsTheConfigAndCachesItThenAStartWithoutTheServerUsesTheCache() {
        // The application's start registered the service and asked the stand-in.
        val config = AppConfig.manager.getAppConfig().eventBus.remoteConfig!!
        // Both the cached entry and the query flag must be set before the values are read.
        waitFor { MMKV.mmkvWithID("remote_config").contains("config") && config.isQueryAppConfig }
        assertTrue(config.loginBeforeMemPage)
        assertEquals(listOf("chess_vip_year", "chess_vip_month"), config.hwPrePds)
        assertEquals(0.5, config.uninstallMenuDiscountPoint!!, 0.0)

        // The port is kept so that the restarted server answers at the address already held in the
        // chess.server property.
        val port = URI(server.address).port
        server.stop()
        try {
            RemoteConfigStore.prePds = null
            var answered: Boolean? = null
            // GlobalScope is an opt-in delicate API, hence the suppression. answered stays null
            // until the callback runs, so the wait below can tell "not yet" from false.
            @Suppress("OPT_IN_USAGE")
            RemoteConfigImpl().init("xiangqi", "umeng", true, GlobalScope) { answered = it }
            // The cache answers at once; the fetch fails without the server.
            assertTrue(config.loginBeforeMemPage)
            assertEquals(listOf("chess_vip_year", "chess_vip_month"), config.hwPrePds)
            waitFor { answered == false }
        } finally {
            // Runs even when an assertion fails, so the other test still finds a server.
            server = StandInServer().start(port)
        }
    }

    @Test
    fun theStandInsRatingAnswerWithTheFlagFalseNeverShowsTheDialog() {
        val context = AppConfig.manager.getAppConfig().eventBus
        var answered = false
        @Suppress("OPT_IN_USAGE")
        context.remoteConfig!!.initGoodReputation("xiangqi", GlobalScope) { GoodReputationCallback(context, 5)(it); answered = true }
        waitFor { answered }
        Robolectric.buildContentProvider(UtilsFileProvider::class.java)
            .create(ProviderInfo().apply { authority = "com.soldadex.chess.utilcode.fileprovider"; grantUriPermissions = true })
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Advances the main looper's clock by two minutes and runs the delayed work, so a delayed
        // rating dialog would already be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        assertFalse(ShadowDialog.getLatestDialog() is GradeDialog)
    }
}
