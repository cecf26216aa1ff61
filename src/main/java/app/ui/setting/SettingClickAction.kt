/*
 * Runs the settings row chosen by code. The app config is read again on each invoke, so its URLs
 * are current when the row is tapped.
 */
package app.ui.setting

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.privacy.AppConfig
import com.blankj.utilcode.util.AppUtils
import com.soldadex.chess.activity.AboutUsActivity
import com.soldadex.chess.activity.HelpActivity
import com.soldadex.chess.activity.WebActivity
import kotlinx.coroutines.launch
import com.soldadex.chess.R

/**
 * A settings row's action, by code: 0 privacy policy, 1 about us, 2 rate in the store, 3 share,
 * 4 user agreement, 5 help.
 */
class SettingClickAction(private val context: Context, private val code: Int) : () -> Unit {
    override fun invoke() {
        val appConfig = AppConfig.manager.getAppConfig()
        // Any code outside 0 to 4, including 5 and negative values, opens the help page.
        when (code) {
            0 -> openWeb(context.getString(R.string.privacy_policy), appConfig.getPrivacyUrl())
            1 -> context.startActivity(Intent(context, AboutUsActivity::class.java))
            // The context must be a ComponentActivity, or the cast throws. The rating call runs in
            // that activity's lifecycle scope, so it is cancelled if the activity is destroyed.
            2 -> (context as ComponentActivity).lifecycleScope.launch { AppConfig.manager.rateApp(context) }
            3 -> {
                // The shared text is the app name followed by a store-style address ending in the
                // package name.
                val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, AppUtils.getAppName() + " https://app.example/" + context.packageName)
                // The chooser is given no title.
                context.startActivity(Intent.createChooser(share, null))
            }
            4 -> openWeb(context.getString(R.string.user_agreement), appConfig.getUserAgreementUrl())
            else -> context.startActivity(Intent(context, HelpActivity::class.java))
        }
    }

    /**
     * WebActivity receives the page through the "title" and "url" extras.
     */
    private fun openWeb(title: String, url: String) {
        context.startActivity(Intent(context, WebActivity::class.java).putExtra("title", title).putExtra("url", url))
    }
}
