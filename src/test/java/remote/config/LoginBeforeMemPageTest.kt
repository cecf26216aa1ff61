/*
 * Checks that a loginBeforeMemPage flag set by the StandInServer's remote config makes
 * MemPageLauncher.request, from a logged-out FragmentActivity, start LoginTemplateActivity. The
 * flag is polled because the config fetch finishes off the test thread, and the login screen is
 * registered before the request.
 */
package remote.config

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.privacy.AppConfig
import com.ralbenex.accountservices.logic.MemPageLauncher
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class LoginBeforeMemPageTest {

    companion object {
        // Before the application starts, so its remote config init reaches the stand-in.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("chess.server", StandInServer().start().address)
        }
    }

    @Test
    fun loggedOutWithTheStandInsLoginBeforeMemPageTheMemberPageAsksForLoginFirst() {
        val config = AppConfig.manager.getAppConfig().eventBus.remoteConfig!!
        val end = System.currentTimeMillis() + 15_000
        // Polls every 50 ms for up to 15 s; the assert below fails if the flag never turns true.
        while (!config.loginBeforeMemPage && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(config.loginBeforeMemPage)
        // Registered as app.privacy.DefaultInitializer does.
        AppConfig.manager.getAppConfig().loginConfig.primaryActivity = LoginTemplateActivity::class.java
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MemPageLauncher.request(host)
        // Runs any main-looper work the request posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginTemplateActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
