/*
 * Sets up the entry login screen. It builds a row of third-party login icons from the app config
 * and, on fresh creation, places VerificationFragment into the main fragment container. A
 * LoginHelper is built with the host activity and the shared AccountViewModel and is handed this
 * fragment; its thirdPartClick(type) supplies each icon's click handler. The icon list is shown or
 * hidden here, and updateListVisibility can show it again later from other fragments.
 */
package com.ralbenex.accountservices.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.logic.view.AgreementView
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFirstLoginBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment
import account.login.AgreementCheckListener
import account.login.LoginHelper
import app.privacy.AppConfig

@StabilityInferred(parameters = 0)
class LoginFragment : BaseDBFragment<BgasFragmentFirstLoginBinding>() {

    lateinit var binding: BgasFragmentFirstLoginBinding

    private val viewModel: AccountViewModel by activityViewModels()

    var iconRes: Int = 2131558419

    override fun getLayoutId(): Int = R.layout.bgas_fragment_first_login

    override fun onFirstResume() {
        binding = getDataBinding()!!

        view?.findViewById<AgreementView>(R.id.agreement_view)
            ?.setAgreementViewListener(AgreementCheckListener(this@LoginFragment))

        val activity = activity as? BaseActivity
        if (activity != null) {
            val loginHelper = LoginHelper(activity, viewModel, 8)
            loginHelper.fragment = this
            // The sorted set removes duplicates and orders the types ascending, so config [3, 0,
            // 3] yields icons for 0 and then 3.
            val loginTypes = AppConfig.manager.getAppConfig().loginTypes.toSortedSet()
            // With no configured types, both the icon row and its label are hidden.
            if (loginTypes.size <= 0) {
                (loginHelper.fragment as LoginFragment?)?.let {
                    it.binding.contentLayout.visibility = View.GONE
                    it.binding.loginButtonText.visibility = View.GONE
                }
            } else {
                (loginHelper.fragment as LoginFragment?)?.let {
                    it.binding.contentLayout.visibility = View.VISIBLE
                    it.binding.loginButtonText.visibility = View.VISIBLE
                }
                for (type in loginTypes) {
                    // Types other than 0 to 3 map to null and add no icon, although they still
                    // count toward the size check above.
                    val imageRes = when (type) {
                        0 -> R.mipmap.bgas_ic_qq
                        1 -> R.mipmap.bgas_ic_wechat
                        2 -> R.mipmap.bgas_ic_huawei
                        3 -> R.mipmap.bgas_ic_xiaomi
                        else -> null
                    }
                    if (imageRes != null) {
                        val context = loginHelper.activity
                        (loginHelper.fragment as LoginFragment?)?.let {
                            val listView = it.binding.contentLayout
                            val imageView = ImageView(context)
                            imageView.setImageResource(imageRes)
                            listView.addView(imageView)
                            // Adds 30 pixels of padding on the left and right of each icon.
                            imageView.setPadding(30, 0, 30, 0)
                            imageView.setOnClickListener(loginHelper.thirdPartClick(type))
                        }
                    }
                }
            }
        }

        // Tapping the logo finishes the whole activity, not just this fragment.
        binding.logoImage.setOnClickListener { requireActivity().finish() }

        viewModel.loggedInState.observe(this) {

        }
    }

    override fun usesDataBinding() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the data-bound view through the base class.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Skipped when restoring from saved state, where the fragment manager brings back the
        // container's existing fragment itself.
        if (savedInstanceState == null) {
            replaceFragment(
                parentFragmentManager,
                R.id.main_fragment_container,
                VerificationFragment(),
                false
            )
        }

        return view
    }

    fun updateListVisibility() {
        // This can only show the row, never hide it, and it shows the row once at least one icon
        // has been added.
        if (binding.contentLayout.childCount > 0) {
            binding.loginButtonText.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.VISIBLE
        }
    }
}
