/*
 * Receives express banner events. Only a successful render does work: it places the rendered view
 * into the TTBannerManager's container and attaches its helper. Click, show and render-failure
 * callbacks change no state.
 */
package ads2

import android.view.View
import androidx.activity.ComponentActivity
import com.belroro.ads.ttads.TTBannerManager
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import ads.AdManager

class BannerInteractionListener(
    private val bannerManager: TTBannerManager,
    private val activity: ComponentActivity
) : TTNativeExpressAd.ExpressAdInteractionListener {

    override fun onAdClicked(view: View, type: Int) {
        if (AdManager.adEnabled) ;
    }

    override fun onAdShow(view: View, type: Int) {
        if (AdManager.adEnabled) ;
    }

    override fun onRenderFail(view: View, msg: String, code: Int) {
        StringBuilder("Banner广告渲染失败: ").append(code).append("   ").append(msg);
        if (AdManager.adEnabled) ;
    }

    /**
     * The container is read from bannerManager at render time, so a null container drops the view
     * without notice. removeAllViews runs first, so the container holds only the newest banner
     * view.
     */
    override fun onRenderSuccess(view: View, width: Float, height: Float) {
        StringBuilder().append(width).append(" * ").append(height);
        if (AdManager.adEnabled) ;

        val container = bannerManager.bannerContainer
        container?.let {
            val theActivity2 = activity
            it.removeAllViews()
            it.addView(view)
            // Helper failures are caught and printed, so the banner view stays in the container
            // even if attach throws.
            try {
                val helper = bannerManager.helper
                helper?.attach(theActivity2, it, view)
            } catch (e: Exception) {
                StringBuilder("setting config error：").append(e.message);
                if (AdManager.adEnabled) ;
                e.printStackTrace()
            }
        }
    }
}
