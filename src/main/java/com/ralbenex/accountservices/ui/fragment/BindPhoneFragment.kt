/*
 * Collects a phone number and a code for binding. The values live in an AccountViewModel2 bound to
 * the layout and are exposed through PhoneCodeSource. onFirstResume wires the bind and get-code
 * buttons to BindPhoneClickListener with a LoginContext built on the activity-scoped
 * AccountViewModel. The typed phone is copied to that view model's userId on stop and restored
 * from it on resume.
 */
package com.ralbenex.accountservices.ui.fragment

import account.login.BindPhoneClickListener
import account.login.LoginContext
import account.login.PhoneCodeSource
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import android.content.Intent
import android.net.Uri
import app.privacy.AppConfig
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasFragmentBindPhoneBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment
import com.soldadex.chess.activity.UpdateController
import viewmodel.AccountViewModel2

class BindPhoneFragment : BaseDBFragment<BgasFragmentBindPhoneBinding>(), PhoneCodeSource {

    private val viewModelLazy = createViewModelLazy(AccountViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras }, { requireActivity().defaultViewModelProviderFactory })

    /**
     * Assigned in onFirstResume; reading it earlier, including through codeButton, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BgasFragmentBindPhoneBinding

    override fun onFirstResume() {
        val dataBinding = getDataBinding() ?: throw NullPointerException("binding is null")
        this.binding = dataBinding
        dataBinding.viewModel = stateHolder
        val loginActivity = activity as? BaseActivity
        // When the host is not a BaseActivity, only the back button and the privacy link get
        // listeners.
        if (loginActivity != null) {
            val loginContext = LoginContext(loginActivity, viewModelLazy.value, 0)
            val bindAndLogin = isBindAndLogin

            binding.bgasTvBind.setOnClickListener(BindPhoneClickListener(this, loginContext, bindAndLogin))

            // Same listener class, built through the other constructor with the fragment and the
            // context swapped.
            codeButton.setOnClickListener(BindPhoneClickListener(loginContext, this, bindAndLogin))
        }

        binding.btnBack.setOnClickListener(UpdateController(2))

        binding.tvPrivacyPolicy.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.manager.getAppConfig().getPrivacyUrl())))
        }
    }

    val codeButton: TextView
        get() = binding.bgasTvGetCode

    private var isBindAndLogin = true

    private val stateHolder: AccountViewModel2 = AccountViewModel2()

    override fun getLayoutId(): Int {
        return R.layout.bgas_fragment_bind_phone
    }

    override fun usesDataBinding(): Boolean {
        return true
    }

    override val phone: String
        get() = stateHolder.phone.get() ?: ""

    override val code: String
        get() = stateHolder.code.get() ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val arguments = arguments
        // Bundle.getBoolean returns false when the key is absent, so the true default applies only
        // when the fragment has no arguments at all.
        isBindAndLogin = arguments?.getBoolean("isBindAndLogin") ?: true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        stateHolder.phone.set(viewModelLazy.value.userId)
    }

    override fun onStop() {
        super.onStop()
        // A null phone is saved as an empty string, and onResume puts that back into the field.
        viewModelLazy.value.userId = stateHolder.phone.get() ?: ""
    }

}
