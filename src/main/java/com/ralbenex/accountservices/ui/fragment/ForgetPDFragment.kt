/*
 * Runs a two-step forgot-password screen whose phone, verification code and new password live in a
 * per-fragment AccountViewModel2. That state is bound into the layout and read back through the
 * PhoneCodeProvider getters. The phone number is shared with sibling fragments through the
 * activity-scoped AccountViewModel.userId: it is copied in during onResume and written back during
 * onStop. Click listeners are attached only in onFirstResume, after the data binding exists.
 */
package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFirstForgetPdBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment
import java.util.regex.Pattern
import account.login.ForgetPasswordClickListener
import account.login.LoginContext
import login.PhoneCodeProvider
import viewmodel.AccountViewModel2

@StabilityInferred(parameters = 0)
class ForgetPDFragment : BaseDBFragment<BgasFragmentFirstForgetPdBinding>(),
    View.OnClickListener, PhoneCodeProvider {

    lateinit var binding: BgasFragmentFirstForgetPdBinding

    private val viewModel: AccountViewModel by activityViewModels()

    private val state: AccountViewModel2 = AccountViewModel2()

    /**
     * Reads the lateinit binding, so any access before onFirstResume throws
     * UninitializedPropertyAccessException.
     */
    val codeView: TextView
        get() {
            return binding.hintText
        }

    override fun getLayoutId(): Int {
        return R.layout.bgas_fragment_first_forget_pd
    }

    /**
     * Null fields become empty strings, so listeners reading these getters never see null.
     */
    override val phone: String
        get() = state.phone.get() ?: ""

    override val verifyCode: String
        get() = state.verifyCode.get() ?: ""

    override val password: String
        get() = state.password.get() ?: ""

    override fun onFirstResume() {
        binding = getDataBinding() ?: throw NullPointerException("binding is null")
        binding.also {
            it.viewModel = state
            it.setButton.setOnClickListener(this)

            // If the host is not a BaseActivity, only the binding and the set-button listener are
            // installed; the confirm and code listeners are skipped.
            val act = activity as? BaseActivity ?: return@also
            LoginContext(act, viewModel, 1).apply {
                it.confirmButton.setOnClickListener(ForgetPasswordClickListener(this@ForgetPDFragment, this))
                codeView.setOnClickListener(ForgetPasswordClickListener(this, this@ForgetPDFragment))
            }
        }
    }

    override fun usesDataBinding() = true

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel_button -> {
                // Using orEmpty means a null phone fails the pattern instead of reaching the
                // matcher as null.
                var phone = state.phone.get().orEmpty()
                // mobile number: 11 digits starting with 1[3-9]
                val pattern = Pattern.compile("^1[3-9]\\d{9}$")
                // For example, "13912345678" matches and moves the user from the top layout to the
                // bottom one, while "12912345678" fails on its second digit and a ten-digit number
                // fails on length; both show the hint toast.
                if (pattern.matcher(phone).matches()) {
                    binding.topLayout.visibility = View.GONE
                    binding.bottomLayout.visibility = View.VISIBLE
                } else {
                    showToastRes(R.string.bgas_hint_phone)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is a hard cast, unlike the safe cast in onFirstResume, so hosting this fragment in
        // another activity throws ClassCastException here.
        val activity = activity as LoginTemplateActivity
        activity.updateLoginIcon(false)
        activity.hideSecondaryViews()

        // Restores the phone a sibling fragment left in the shared view model.
        state.phone.set(viewModel.userId)
    }

    override fun onStop() {
        super.onStop()

        // Stored on stop so the next fragment's onResume picks it up; a null value is saved as an
        // empty string.
        viewModel.userId = state.phone.get() ?: ""
    }
}
