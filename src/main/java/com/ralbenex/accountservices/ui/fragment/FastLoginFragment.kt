/*
 * Sets up the quick login screen on first resume. It wires an SMS login button through LoginHelper
 * and a platform login row that shows only when the app config is enabled. It picks a platform
 * icon and label from the configured platforms, uses the app icon as the logo and attaches an
 * agreement listener. It writes authPlatform on the AccountViewModel shared through the host
 * activity's store and observes that model's mIsLoginProgressDisplayed for the fragment's
 * lifetime.
 */
package com.ralbenex.accountservices.ui.fragment

import account.login.FastLoginClickListener
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import account.login.AgreementCheckListener
import account.login.LoginHelper
import app.privacy.AppConfig
import com.ralbenex.accountservices.logic.view.AgreementView
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseFragment
import com.ralbenex.commonbase.utils.ViewActionFunction
import com.blankj.utilcode.util.AppUtils
import observer.ObserverAdapter

class FastLoginFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.bgas_fragment_fast
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?) {

    }


    private val viewModelLazy = createViewModelLazy(AccountViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras }, { requireActivity().defaultViewModelProviderFactory })

    override fun onFirstResume() {
        val loginActivity = activity as? BaseActivity
        val reviewManager = AppConfig.manager
        // Without a BaseActivity host, the SMS button and the login row get no listeners and the
        // row keeps its layout visibility.
        if (loginActivity != null) {
            val loginAction = LoginHelper(loginActivity, viewModelLazy.value, 6)
            loginAction.fragment = this
            requireView().findViewById<View>(R.id.sms_login_button)!!
                .setOnClickListener(loginAction.smsLoginClick())

            val loginView = requireView().findViewById<View>(R.id.rl_login)!!
            loginView.visibility = if (reviewManager.getAppConfig().enabled) View.VISIBLE else View.GONE
            loginView.setOnClickListener(FastLoginClickListener(this, 0))

        }

        val rootView = view
        if (rootView != null) {
            val isHuaweiSupported = reviewManager.getAppConfig().configState.platforms.contains(0)
            val isXiaomiSupported = reviewManager.getAppConfig().configState.platforms.contains(1)
            // 0 only when platform 0 is listed, otherwise 1; a platform list of {1} and an empty
            // list both give 1.
            viewModelLazy.value.authPlatform = if (isHuaweiSupported) 0 else 1

            if (isHuaweiSupported) {
                rootView.findViewById<ImageView>(R.id.login_icon)!!.setImageResource(R.mipmap.bgas_ic_huawei_login)
                val loginText = rootView.findViewById<TextView>(R.id.login_text)!!
                // The platform name is put in front of whatever label text the layout already
                // holds.
                loginText.text = "华为" + loginText.text
            }

            if (isXiaomiSupported) {
                // When both platforms are listed, this block runs second, so its icon is the one
                // left showing.
                rootView.findViewById<ImageView>(R.id.login_icon)!!.setImageResource(R.mipmap.bgas_ic_mi_login)
                val loginText = rootView.findViewById<TextView>(R.id.login_text)!!
                loginText.text = "小米" + loginText.text
            }

            val logo = rootView.findViewById<ImageView>(R.id.logo)!!
            if (logo != null) {
                // The layout's own logo stays when no app icon is returned.
                val drawable: Drawable? = AppUtils.getAppIcon()
                if (drawable != null) {
                    logo.setImageDrawable(drawable)
                }
            }
            // Safe call: a layout without back_btn gets no back handler.
            rootView.findViewById<View>(R.id.back_btn)?.setOnClickListener(FastLoginClickListener(this, 1))

            // Tied to the fragment's lifecycle, so updates stop once the fragment is destroyed.
            viewModelLazy.value.mIsLoginProgressDisplayed.observe(this, ObserverAdapter(ViewActionFunction(rootView, 1), 0))
        }

        val agreementRoot = view
        if (agreementRoot != null) {
            agreementRoot.findViewById<AgreementView>(R.id.agreement_view)!!.setAgreementViewListener(AgreementCheckListener(this))
        }
    }

}
