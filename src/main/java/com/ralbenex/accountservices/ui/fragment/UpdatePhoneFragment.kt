/*
 * Provides a change-phone screen whose phone and verification code are held in AccountViewModel2
 * and exposed through PhoneCodeProvider. PhoneClickListener instances, paired with a LoginContext,
 * handle both the bind button and the get-code view. The phone syncs with the shared
 * AccountViewModel.userId on resume and stop, and the logo pops back to the previous screen.
 */
package com.ralbenex.accountservices.ui.fragment

import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasFragmentUpdatePhoneBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment
import account.login.LoginContext
import login.PhoneClickListener
import login.PhoneCodeProvider
import viewmodel.AccountViewModel2

@StabilityInferred(parameters = 0)
class UpdatePhoneFragment : BaseDBFragment<BgasFragmentUpdatePhoneBinding>(), PhoneCodeProvider {

    lateinit var binding: BgasFragmentUpdatePhoneBinding

    private val viewModel: AccountViewModel by activityViewModels()

    private val state: AccountViewModel2 = AccountViewModel2()

    /**
     * Reads the lateinit binding, so any access before onFirstResume throws.
     */
    val codeView: TextView
        get() {
            return binding.bgasTvGetCode
        }

    override fun getLayoutId(): Int {
        return R.layout.bgas_fragment_update_phone
    }

    override fun onFirstResume() {
        // requireNotNull throws IllegalArgumentException with this message if the binding is
        // absent.
        binding = requireNotNull(getDataBinding()) { "binding is null" }
        binding.apply {
            // Inside apply, viewModel is the binding's layout variable, which is why the
            // activity-scoped model below needs the qualified this@UpdatePhoneFragment.
            viewModel = state

            val activity = activity as? BaseActivity
            if (activity != null) {
                LoginContext(activity, this@UpdatePhoneFragment.viewModel, 4).apply {
                    bgasTvBind.setOnClickListener(PhoneClickListener(this@UpdatePhoneFragment, this))
                    codeView.setOnClickListener(PhoneClickListener(this, this@UpdatePhoneFragment))
                }
            }

            // Pops the back stack instead of finishing the activity, returning to whichever
            // fragment added this one.
            logoImage.setOnClickListener { parentFragmentManager.popBackStack() }

        }
    }

    override val phone: String
        get() = state.phone.get() ?: ""

    override val verifyCode: String
        get() = state.verifyCode.get() ?: ""

    override fun usesDataBinding(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()

        state.phone.set(viewModel.userId)
    }

    override fun onStop() {
        super.onStop()

        // Persists the phone for sibling fragments, with null saved as an empty string.
        viewModel.userId = state.phone.get() ?: ""
    }
}
