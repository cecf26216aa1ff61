/*
 * Provides the password login form, implementing PurchaseFlags so that LoginContext.bindListeners
 * can read the phone, password, login button and mode from it. Form state lives in a per-fragment
 * AccountViewModel2. The phone syncs with the shared AccountViewModel.userId in onResume and
 * onStop. The title and forget links swap the main container to VerificationFragment or
 * ForgetPDFragment.
 */
package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFristPasswordLoginBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment
import com.google.android.material.button.MaterialButton
import account.login.LoginContext
import login.PurchaseFlags
import viewmodel.AccountViewModel2

@StabilityInferred(parameters = 0)
class PasswordLoginFragment : BaseDBFragment<BgasFragmentFristPasswordLoginBinding>(), View.OnClickListener, PurchaseFlags {

    lateinit var binding: BgasFragmentFristPasswordLoginBinding

    private val viewModel: AccountViewModel by activityViewModels()

    private val state: AccountViewModel2 = AccountViewModel2()

    /**
     * Sets the same LiveData that isAgreementChecked reads, so after this call the agreement
     * reports as checked.
     */
    override fun enableLogin() {
        viewModel.loggedInState.value = true
    }

    override fun getLayoutId(): Int {
        return R.layout.bgas_fragment_frist_password_login
    }

    override val secondaryText: String
        get() = ""

    override val loginButton: MaterialButton
        get() = binding.loginButton

    /**
     * There is no error view and no secondary text on this screen.
     */
    override val errorView: TextView?
        get() = null

    override val phone: String
        get() = state.phone.get() ?: ""

    override val password: String
        get() = state.password.get() ?: ""

    override val isPasswordMode: Boolean
        get() = true

    /**
     * Treats an unset LiveData value as unchecked.
     */
    override val isAgreementChecked: Boolean
        get() = viewModel.loggedInState.value ?: false

    override fun onFirstResume() {
        binding = getDataBinding() ?: throw NullPointerException("binding is null")
        binding.also {
            it.viewModel = state
            it.titleText.setOnClickListener(this)
            it.forgetText.setOnClickListener(this)

            // A host that is not a BaseActivity gets no login listeners, only the two navigation
            // links.
            val act = activity as? BaseActivity ?: return@also
            LoginContext(act, viewModel, 2).bindListeners(this@PasswordLoginFragment)
        }
    }

    override fun usesDataBinding(): Boolean {
        return true
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.forget_text -> {
                replaceFragment(parentFragmentManager, R.id.main_fragment_container, ForgetPDFragment())
            }

            R.id.title_text -> {
                replaceFragment(parentFragmentManager, R.id.main_fragment_container, VerificationFragment())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as LoginTemplateActivity).updateLoginIcon(false)
        (activity as LoginTemplateActivity).loginFragment.updateListVisibility()

        // Pulls in the phone entered on a sibling screen.
        state.phone.set(viewModel.userId)
    }

    override fun onStop() {
        super.onStop()

        // Saved on stop for the next fragment's onResume, with null stored as an empty string.
        viewModel.userId = state.phone.get() ?: ""
    }
}
