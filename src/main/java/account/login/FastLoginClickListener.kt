package account.login

import account.dialogs.Callback
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ralbenex.accountservices.logic.view.dialog.AgreementTipDialog
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity
import standin.signin.VendorSignIn

/**
 * The fast-login page's controls: kind 0 signs in with the phone maker's account (Huawei or
 * Xiaomi, the view model's authPlatform) once the agreement is accepted, kind 1 closes the page.
 */
class FastLoginClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.requireActivity() as BaseActivity
        if (kind != 0) return activity.finish()
        val viewModel = ViewModelProvider(activity)[AccountViewModel::class.java]
        if (viewModel.mIsLoginProgressDisplayed.value != true) {
            val dialog = AgreementTipDialog()
            dialog.agreementCallback = Callback {
                viewModel.mIsLoginProgressDisplayed.value = true
                onClick(v)
            }
            return dialog.show(activity.supportFragmentManager, "AgreementTipDialog")
        }
        vendorLogin(LoginContext(activity, viewModel, 2), if (viewModel.authPlatform == 0) "huawei" else "xiaomi")
    }

    companion object {
        /** The vendor's sign-in, then its account logged in on the server. */
        fun vendorLogin(context: LoginContext, vendor: String) = VendorSignIn.signIn(context.activity, vendor) { account ->
            context.run({
                context.viewModel.session.loginThirdPart(vendor, account.openId, account.unionId, account.accessToken, account.displayName, account.avatarUri)
            }) { context.loginSucceeded() }
        }
    }
}
