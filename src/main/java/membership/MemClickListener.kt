/*
 * Opens one destination per kind from the controller's activity. Kind 0 finishes the activity, 1
 * and 2 open WebActivity with the tapped text as the title, and any other kind starts the
 * subscription screen by class name.
 */
package membership

import android.content.Intent
import android.view.View
import app.privacy.AppConfig
import com.ralbenex.accountservices.logic.viewCtl.mem.MemViewController
import com.soldadex.chess.activity.WebActivity

/** The membership page's links: 0 back, 1 agreement, 2 renewal agreement, 3 cancel subscription. */
class MemClickListener(private val controller: MemViewController, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = controller.activity
        when (kind) {
            0 -> activity.finish()
            1, 2 -> activity.startActivity(
                Intent(activity, WebActivity::class.java)
                    .putExtra("title", (v as? android.widget.TextView)?.text?.toString())
                    .putExtra("url", AppConfig.manager.getAppConfig().getUserAgreementUrl())
            )
            else -> activity.startActivity(Intent().setClassName(activity, "com.ralbenex.accountservices.ui.subscription.SubscriptionManageActivity"))
        }
    }
}
