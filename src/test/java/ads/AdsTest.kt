/*
 * Robolectric tests for the ad flow, covering the launch gate read from a cached config, the
 * splash, the banner and the close button added to full-screen video. Most tests call startAds,
 * which parses a JSON config into AdManager.remoteConfig, registers one AdsManager platform under
 * "TT_ADS", inits it and drains the main looper. AdManager and AdsManager hold their state in
 * shared objects, so setUp resets the flags and the launch count before each test, and tearDown
 * clears the load error that one test injects into TTAdSdk.
 */
package ads

import ads2.AdConfigs
import ads2.AdsManager
import android.app.Activity
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.account.util.ListenerGroup
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.soldadex.chess.R
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.ConfigParser

/** The activity the CSJ SDK shows full-screen video in, matched by its simple name. */
class TTFullScreenVideoActivity : Activity()

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        MMKV.initialize(app)
        // These flags are global and outlive a test, so each test starts with the SDK marked as
        // not yet initialised.
        AdsManager.initialized = false
        AdConfigs.skipSdkInit = false
        // Each test starts from launch 1; the cached-config test then walks the count itself.
        AdManager.launchCount = 1
    }

    @After
    fun tearDown() {
        // Only the failing-splash test sets a load error; clearing it here keeps that failure out
        // of later tests.
        TTAdSdk.loadError = null
    }

    /**
     * Runs everything queued on Robolectric's main looper, so posted view work and callbacks
     * finish before the assertions that follow.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** What BaseApp does on consent: the TT_ADS platform registered, the config applied, the SDK up. */
    private fun startAds(config: String): AdsManager {
        AdManager.remoteConfig = ConfigParser.parse(config)
        val platform = AdsManager()
        platform.adsConfig = InteractionSettings().apply {
            codeId = "象棋"
            width = R.string.app_name
            height = R.drawable.ads_close
            bannerConfig = BannerConfig()
            interactionConfig = InteractionConfig().apply { closeSize = Size(25, 25) }
        }
        // The key matches the configs' adsType "TT_ADS", and updateBannerAd runs after the
        // platform is in the cache.
        AdManager.bannerAdCache["TT_ADS"] = platform
        AdManager.updateBannerAd()
        platform.init(app)
        idle()
        return platform
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string, descending
     * into nested ViewGroups; null when none matches.
     */
    private fun ViewGroup.find(text: String): View? = (0 until childCount).map { getChildAt(it) }
        .firstNotNullOfOrNull { if (it is TextView && it.text == text) it else (it as? ViewGroup)?.find(text) }

    @Test
    fun cachedConfigLetsAdsThroughOnlyOnTheLaunchesItsCountsName() {
        // No config is held in memory, so the only config the gate can use is the MMKV
        // "RemoteConfigCache" entry, the key FetchRemoteConfigJob writes.
        AdManager.remoteConfig = null
        AdManager.useCache = true
        MMKV.defaultMMKV().encode("RemoteConfigCache",
            """{"data":{"adsType":"TT_ADS","showAds":true,"showOs":true,"osOpenStartNum":2,"osOpenIntervalNum":1}}""")
        val allowed = (1..5).filter { launch ->
            AdManager.launchCount = launch
            // lastShownOs is reloaded from MMKV for each simulated launch, as a fresh start would
            // load it, so a show recorded on one launch counts on the next.
            AdManager.lastShownOs = AdManager.mmkv.decodeInt("last_showOsopenNum", 0)
            AdManager.isAdAllowed("showOs")
        }
        // With osOpenStartNum 2 and osOpenIntervalNum 1, only launches 2 and 4 of 1 to 5 may show
        // the splash.
        assertEquals(listOf(2, 4), allowed)
        // The cached config has no showBanner key, so the banner gate stays shut.
        assertFalse(AdManager.isAdAllowed("showBanner"))
        // The !! relies on the checks above having loaded the cached config; showAds false then
        // shuts showOs as well.
        AdManager.remoteConfig!!.showAds = false
        assertFalse(AdManager.isAdAllowed("showOs"))
    }

    /** Shows the splash in a test activity; gives the ad's container and the listener's call count. */
    private fun showSplash(): Pair<ViewGroup, IntArray> {
        startAds("""{"adsType":"TT_ADS","showAds":true,"showOs":true}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val done = IntArray(1)
        // Precondition: the splash gate must be open before showSplash is called.
        assertTrue(AdManager.isAdAllowed("showOs"))
        // Each call to the listener increments done[0], so the tests can check both whether it was
        // called and how many times.
        AdManager.bannerAd!!.showSplash(activity, container.id, ListenerGroup { done[0]++ })
        idle()
        // The ad is expected in a view with id ads_container inside the given container; the !!
        // fails the test when it is missing.
        return container.findViewById<ViewGroup>(R.id.ads_container)!! to done
    }

    @Test
    fun splashShowsInItsContainerAndSkippingItReachesTheListener() {
        val (container, done) = showSplash()
        val skip = container.find("跳过")
        assertNotNull(skip)
        // The logo area sits in the container's parent and stays visible while the splash is up.
        assertEquals(View.VISIBLE, (container.parent as View).findViewById<View>(R.id.logo_area)!!.visibility)
        // The listener must not fire until the splash ends.
        assertEquals(0, done[0])
        skip!!.performClick()
        assertEquals(1, done[0])
    }

    @Test
    fun splashThatFailsToLoadReachesTheListener() {
        // A load error with code 40001 makes the splash fail; the listener must still be called,
        // exactly once.
        TTAdSdk.loadError = CSJAdError(40001, "no ad")
        val (container, done) = showSplash()
        // A splash that failed to load never shows its skip label.
        assertNull(container.find("跳过"))
        assertEquals(1, done[0])
    }

    @Test
    fun bannerShowsInItsContainerOnlyWhenShowBannerIsOn() {
        startAds("""{"adsType":"TT_ADS","showAds":true,"showBanner":true}""")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val on = FrameLayout(activity).also { activity.setContentView(it) }
        AdManager.showBanner(activity, on)
        idle()
        // The loaded banner shows a "广告" label inside the container it was given.
        assertNotNull(on.find("广告"))

        // The same config with showBanner turned off must leave the second container empty.
        AdManager.remoteConfig!!.showBanner = false
        val off = FrameLayout(activity).also { activity.setContentView(it) }
        AdManager.showBanner(activity, off)
        idle()
        assertEquals(0, off.childCount)
    }

    @Test
    fun fullScreenVideoGetsACloseButtonOnResume() {
        startAds("""{"adsType":"TT_ADS","showAds":true}""")
        val activity = Robolectric.buildActivity(TTFullScreenVideoActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The close button must be the only child of the content view, and it must be an
        // ImageView.
        val close = (0 until content.childCount).map { content.getChildAt(it) }.single() as ImageView
        assertEquals(2131165306, shadowOf(close.drawable).createdFromResId)
        close.performClick()
        // Tapping the close button finishes the video activity.
        assertTrue(activity.isFinishing)
    }
}
