package com.ralbenex.accountservices.ui

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.activity.viewModels
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.fragment.LoginFragment
import com.ralbenex.commonbase.base.act.BaseDBActivity
import com.ralbenex.accountservices.ui.databinding.BgasActivityLoginBinding
import app.privacy.AppConfig
import session.SessionHolder

class LoginTemplateActivity : BaseDBActivity<BgasActivityLoginBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.bgas_activity_login
    }

    override fun useDataBinding(): Boolean {
        return true
    }

    private val viewModel: AccountViewModel by viewModels()

    private var loginFragment = LoginFragment()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so attach sees the activity before any base-class setup.
        viewModel.attach(this)

        super.onCreate(savedInstanceState)
        // Recreation restores the fragment under its tag, so reuse that instance and keep the
        // field pointing at the one actually shown.
        val existingLoginFragment =
            supportFragmentManager.findFragmentByTag("LoginFragment")
        loginFragment = (existingLoginFragment ?: LoginFragment()) as LoginFragment

        // Add only on first creation, since after recreation the restored fragment already sits in
        // contentLayout.
        if (savedInstanceState == null) {
            val reviewManager = AppConfig.reviewManager
            reviewManager.getAppConfig()
            // This tag must match the one looked up above.
            addFragment(R.id.contentLayout, loginFragment, false, "LoginFragment")
            reviewManager.getAppConfig().configState
        }
    }

    override fun onFirstResume() {

    }


    override fun onDestroy() {
        super.onDestroy()
        // The session value must be a SessionHolder wrapping a SparseArray, or these casts throw.
        val callbacks = (viewModel.userSession.value as SessionHolder).value as SparseArray<*>
        // Any registered entry cannot be released from here.
        if (callbacks.size() > 0) {
            callbacks.keyAt(0)
            callbacks.valueAt(0)!!
            throw ClassCastException()
        }
    }

    /**
     * Reads loginFragment.binding, so the fragment's view must already exist.
     */
    fun updateLoginIcon(isBottom: Boolean) {
        val iconResId = if (isBottom) R.drawable.bgas_bottom_logo else R.drawable.bgas_top_logo
        loginFragment.layoutRes = iconResId
        loginFragment.binding.logoImage.setImageResource(iconResId)
    }

    fun hideSecondaryViews() {
        loginFragment.binding.loginButtonText.visibility = View.GONE
        loginFragment.binding.contentLayout.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val session = viewModel.userSession
        val pendingRequestCode = viewModel.lastRequestCode
        val callbacks = (session.value as SessionHolder).value as SparseArray<*>
        // A callback registered for the pending request cannot take this result.
        if (callbacks.indexOfKey(pendingRequestCode) >= 0 && callbacks.get(pendingRequestCode) != null) {
            throw ClassCastException()
        }
    }


}
