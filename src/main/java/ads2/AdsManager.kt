/*
 * Starts the ad SDK and shows banner and splash ads. init must run before showBanner or
 * showSplash: it copies adsConfig into the companion's sharedConfig, starts the SDK once,
 * registers AppActivityCallbacks and sets the companion's initialized flag, which both show
 * methods check first. showBanner wires up a TTBannerManager and posts BannerRunnable to the UI
 * thread. showSplash places a SplashAdsFragment, wrapped by a SplashController, into the given
 * container. The flag and the shared settings live in the companion, so every AdsManager instance
 * sees them.
 */
package ads2

import android.app.Activity
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.ComponentActivity
import com.belroro.ads.ttads.SplashAdsFragment
import com.belroro.ads.ttads.TTBannerManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import android.app.Application
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import java.util.function.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.ads.controller.SplashController
import ads.AdManager
import ads.InteractionSettings
import app.account.util.ListenerGroup
import com.soldadex.chess.R

class AdsManager {

    /**
     * Must be assigned before init, because init reads it unconditionally and an unset value
     * throws there.
     */
    lateinit var adsConfig: InteractionSettings

    fun init(contextRef: Application) {
        if (!this::adsConfig.isInitialized) {
            if (AdManager.adEnabled) ;
        }
        // This is assigned before the initialized check, so a repeat call still replaces the
        // shared settings with this instance's adsConfig.
        sharedConfig = adsConfig
        if (initialized) {
            Log.e("AdsUtils", "Initialized TTads")
            return
        }

        Log.e("AdsUtils", "start init TTads")

        // Only logs readiness; it is handed to SdkInitCallback, or fed true directly when SDK init
        // is skipped.
        val initConsumer = Consumer<Boolean> { ready -> Log.e("AdsUtils", "TTads ready: $ready") }
        if (!AdConfigs.skipSdkInit) {
            TTAdSdk.init(contextRef, AdConfigs.createAdConfig())
            TTAdSdk.start(SdkInitCallback(initConsumer))
        } else {
            initConsumer.accept(true)
        }

        if (AdManager.adEnabled) ;
        // Registering here lets AppActivityCallbacks add a close button to full-screen video
        // activities; the early return above keeps registration to a single time.
        contextRef.registerActivityLifecycleCallbacks(AppActivityCallbacks(this))
        initialized = true
    }

    /**
     * Off the main looper, this relaunches itself on Dispatchers.Main; on the main thread the call
     * returns without further work.
     */
    fun dispatchToMain(value: Int) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            GlobalScope.launch(Dispatchers.Main) {
                dispatchToMain(value)
            }
        }
    }

    fun showBanner(activity: ComponentActivity, container: FrameLayout?) {
        if (!initialized) {
            if (AdManager.adEnabled) ;
            return
        }

        // The application context feeds ad creation, while the activity itself is held only
        // through a WeakReference.
        val applicationContext = activity.applicationContext
        val bannerManager = TTBannerManager()
        bannerManager.context = applicationContext
        bannerManager.createAdNative2(applicationContext)
        val config = sharedConfig
        val banner = config.bannerConfig
        bannerManager.activityRef = WeakReference(activity)
        bannerManager.bannerContainer = container

        activity.runOnUiThread(BannerRunnable(activity, bannerManager, container, banner))
    }

    /**
     * Returns false and reports "sdk not init" to adsController before init. Otherwise it returns
     * true once the fragment transaction is committed, whether or not an ad later loads.
     */
    fun showSplash(activity: FragmentActivity?, containerId: Int, adsController: ListenerGroup, vararg params: Any?): Boolean {
        if (!initialized) {
            if (AdManager.adEnabled) ;
            adsController.onAdFailedToLoad("sdk not init")
            return false
        }

        val fragment = SplashAdsFragment()
        fragment.adsConfig = adsConfig

        // SplashController pairs the listener group with the fragment; the load listeners read
        // these back as target and extra.
        val taskHolder = SplashController(adsController, fragment)

        val config = adsConfig
        fragment.adsTag = "YOUR_SPLASH_CODE_ID"

        fragment.adsController = taskHolder

        // A null activity throws here. commitAllowingStateLoss lets the transaction go through
        // even after state was saved, and the back-stack entry lets back navigation remove the
        // fragment.
        activity!!.supportFragmentManager
            .beginTransaction()
            .replace(containerId, fragment)
            .addToBackStack("os")
            .commitAllowingStateLoss()

        return true
    }

    companion object {
        lateinit var sharedConfig: InteractionSettings // 静态的配置变量
        var initialized = false // 初始化标识

        fun addCloseButton(manager: AdsManager, activity: Activity) {
            val size = manager.adsConfig.interactionConfig.closeSize
            val closeButton = ImageView(activity)
            closeButton.setImageResource(R.drawable.ads_close) // 设置关闭按钮图标
            // Converts dp to px with rounding: a closeSize width of 24 at density 2.75 gives
            // 24*2.75+0.5 = 66.5, truncated to 66 px. The margins below are raw pixels.
            val layoutParams = FrameLayout.LayoutParams(((size.width * activity.resources.displayMetrics.density) + 0.5f).toInt(), ((size.width * activity.resources.displayMetrics.density) + 0.5f).toInt(), Gravity.END or Gravity.TOP)
            layoutParams.topMargin = 50 // 设置顶部边距
            layoutParams.rightMargin = 20 // 设置右侧边距
            layoutParams.leftMargin = 20
            layoutParams.bottomMargin = 50
            // Tapping finishes the whole host activity, which closes the ad screen.
            closeButton.setOnClickListener { activity.finish() }
            activity.window.addContentView(closeButton, layoutParams)
        }
    }
}
