/*
 * Runs the sign-in screen and chooses its first page from app config: the login page, or the
 * fast-login page when phone-maker sign-in platforms are listed, placed in contentLayout. The view
 * model is attached before the base setup, and loginFragment keeps a reference to the login page,
 * reusing one restored by tag. The public methods change that page's logo and hide its views.
 * Activity results go to callbacks stored in the view model's session map, keyed by request code.
 */
package com.ralbenex.accountservices.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.fragment.LoginFragment
import com.ralbenex.commonbase.base.act.BaseDBActivity
import com.ralbenex.accountservices.ui.databinding.BgasActivityLoginBinding
import app.privacy.AppConfig
import com.ralbenex.accountservices.ui.fragment.FastLoginFragment

class LoginTemplateActivity : BaseDBActivity<BgasActivityLoginBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.bgas_activity_login
    }

    override fun useDataBinding(): Boolean {
        return true
    }

    private val viewModel: AccountViewModel by viewModels()

    var loginFragment = LoginFragment()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Attaching here comes before super.onCreate, so it precedes whatever the base activity
        // does there.
        viewModel.attach(this)

        super.onCreate(savedInstanceState)
        val existingLoginFragment =
            supportFragmentManager.findFragmentByTag("LoginFragment")
        // After a recreation, the restored fragment found by tag replaces the fresh instance, so
        // later calls reach the page actually shown.
        loginFragment = (existingLoginFragment ?: LoginFragment()) as LoginFragment

        // Pages are added only on first creation; on recreation the fragment manager restores them
        // itself.
        if (savedInstanceState == null) {
            val reviewManager = AppConfig.manager
            reviewManager.getAppConfig()
            // This tag must match the one looked up above. With a phone maker's sign-in offered
            // (configState.platforms), the fast-login page comes first; its SMS button adds this one.
            if (reviewManager.getAppConfig().configState.platforms.isEmpty()) {
                addFragment(R.id.contentLayout, loginFragment, false, "LoginFragment")
            } else {
                addFragment(R.id.contentLayout, FastLoginFragment(), false, "FastLoginFragment")
            }
        }
    }

    override fun onFirstResume() {

    }


    override fun onDestroy() {
        super.onDestroy()
        // The sign-in callbacks still registered end with this screen.
        if (!isChangingConfigurations) viewModel.userSession.value.value.clear()
    }

    fun updateLoginIcon(isBottom: Boolean) {
        val iconResId = if (isBottom) R.drawable.bgas_bottom_logo else R.drawable.bgas_top_logo
        loginFragment.iconRes = iconResId
        // Both iconRes and the visible image are set; binding needs the page's view to exist.
        loginFragment.binding.logoImage.setImageResource(iconResId)
    }

    fun hideSecondaryViews() {
        loginFragment.binding.loginButtonText.visibility = View.GONE
        loginFragment.binding.contentLayout.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val session = viewModel.userSession
        // Results carrying any other request code are ignored.
        val pendingRequestCode = viewModel.lastRequestCode
        val callbacks = session.value.value
        // The callback registered for the pending request takes this result.
        if (requestCode == pendingRequestCode) {
            callbacks.get(pendingRequestCode)?.invoke(resultCode, data)
        }
    }


}
