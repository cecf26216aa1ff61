package account.login

import android.view.View
import androidx.fragment.app.Fragment
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.act.BaseActivity

/** A login page's actions on its host: the third-party icons' sign-in and the way to SMS login. */
class LoginHelper(val activity: BaseActivity, val viewModel: AccountViewModel, val kind: Int) {
    var fragment: Fragment? = null

    /** Third-party type 0 QQ, 1 WeChat, 2 Huawei, 3 Xiaomi signs in through that service. */
    fun thirdPartClick(type: Int) = View.OnClickListener {
        FastLoginClickListener.vendorLogin(LoginContext(activity, viewModel, 2), VENDORS[type])
    }

    /** The fast-login page's SMS button: the code and password login pages over it. */
    fun smsLoginClick() = View.OnClickListener {
        val host = activity as LoginTemplateActivity
        host.addFragment(R.id.contentLayout, host.loginFragment, true, "LoginFragment")
    }

    companion object {
        private val VENDORS = arrayOf("qq", "wechat", "huawei", "xiaomi")
    }
}
