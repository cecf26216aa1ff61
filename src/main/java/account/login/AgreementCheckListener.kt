package account.login

import agreement.AgreementListener
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.privacy.AppConfig
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A login page's agreement box: ticking it sets the activity's agreement flag, which the forms
 * read before logging in; its links open the privacy policy and the user agreement.
 */
class AgreementCheckListener(private val fragment: Fragment) : AgreementListener {
    override fun onCheckedChanged(checked: Boolean) {
        ViewModelProvider(fragment.requireActivity())[AccountViewModel::class.java].loggedInState.value = checked
    }

    override fun onLinkClick(index: Int) {
        val config = AppConfig.manager.getAppConfig()
        val url = if (index == 0) config.getPrivacyUrl() else config.getUserAgreementUrl()
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
