/*
 * Runs a phone-number form that switches between a login layout and a register layout, and hands
 * its field values to the login and register handling through the LoginForm and PurchaseFlags
 * members it implements. On first resume it binds formState and registerMode into the layout. It
 * then builds two LoginContext objects, mode 2 and mode 3, from the host BaseActivity and the
 * activity-scoped AccountViewModel. The phone number is kept in that view model: it is loaded into
 * the form on each resume and written back on stop. onFirstResume must run before any getter that
 * reads the lateinit binding.
 */
package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFristVerificationBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment
import com.google.android.material.button.MaterialButton
import viewmodel.AccountViewModel2
import account.login.LoginContext
import login.LoginForm
import login.PurchaseFlags
import login.RegisterClickListener

class VerificationFragment : BaseDBFragment<BgasFragmentFristVerificationBinding>(), View.OnClickListener, PurchaseFlags, LoginForm{
    /**
     * Backs the layout's viewModel variable; the phone, secondaryText and password getters read
     * its observable fields and turn null into an empty string.
     */
    val formState = AccountViewModel2()
    /**
     * Bound as agreementChecked; it becomes true after a tipText click and false after a labelText
     * click.
     */
    val registerMode = ObservableBoolean(false)

    private val viewModel: AccountViewModel by activityViewModels()

    override fun getLayoutId() = R.layout.bgas_fragment_frist_verification
    override fun usesDataBinding() = true

    lateinit var binding: BgasFragmentFristVerificationBinding


    override val isPasswordMode: Boolean get() = false


    override fun onFirstResume() {
        // Throws when there is no binding, so the lateinit field below is only ever set to a real
        // binding.
        val binding = getDataBinding() ?: throw NullPointerException("binding is null")
        this.binding = binding
        this.binding.viewModel = formState
        this.binding.agreementChecked = registerMode
        this.binding.countdownText.setOnClickListener(this)
        this.binding.tipText.setOnClickListener(this)
        this.binding.labelText.setOnClickListener(this)

        (activity as? BaseActivity)?.run {
            // The mode 2 context binds its listeners against this fragment as the form.
            LoginContext(this, this@VerificationFragment.viewModel, 2).run {
                bindListeners(this@VerificationFragment)
            }
            // the mode 3 context serves the register button and its code request
            val mode = LoginContext(this, this@VerificationFragment.viewModel, 3)
            this@VerificationFragment.binding.secondButton.setOnClickListener(RegisterClickListener(this@VerificationFragment, mode, this@VerificationFragment))
            // The phone getter runs inside the lambda, so the code request uses the number present
            // at click time, not at setup.
            getRegisterCodeView().setOnClickListener { mode.requestCode(phone) }
        }
    }

    /**
     * True only when loggedInState holds exactly true; null and false both count as unchecked, and
     * enableLogin is what sets it to true.
     */
    override val isAgreementChecked: Boolean
        get() = viewModel.loggedInState.value == true

    override fun enableLogin() {
        viewModel.loggedInState.value = true
    }

    override val phone: String get() = formState.phone.get().orEmpty()

    override val secondaryText: String get() = formState.secondaryText.get().orEmpty()

    override val password: String get() = formState.password.get().orEmpty()

    override val loginButton: MaterialButton get() = binding.firstButton

    private fun getRegisterCodeView() = binding.messageTextAlt

    override val errorView: TextView get() = binding.messageText


    /**
     * tipText shows the register button and alternate message and hides the login button and
     * message; labelText does the reverse. Both branches require the host to be a
     * LoginTemplateActivity.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tipText -> {
                registerMode.set(true)
                binding.secondButton.visibility = View.VISIBLE
                binding.firstButton.visibility = View.GONE
                binding.messageTextAlt.visibility = View.VISIBLE
                binding.messageText.visibility = View.GONE
                (activity as LoginTemplateActivity).run {
                    hideSecondaryViews()
                }
            }

            R.id.labelText -> {
                registerMode.set(false)
                binding.secondButton.visibility = View.GONE
                binding.firstButton.visibility = View.VISIBLE
                binding.messageTextAlt.visibility = View.GONE
                binding.messageText.visibility = View.VISIBLE
                (activity as LoginTemplateActivity).run {
                    loginFragment.updateListVisibility()
                }
            }

            R.id.countdownText -> {

                // Replaces this form in R.id.main_fragment_container with the password login screen.
                replaceFragment(parentFragmentManager, R.id.main_fragment_container, PasswordLoginFragment())

            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as LoginTemplateActivity).updateLoginIcon(true)

        // Reloads the number saved in onStop, so text typed before the fragment stopped comes
        // back.
        formState.phone.set(viewModel.userId)
    }

    override fun onStop() {
        super.onStop()

        viewModel.userId = formState.phone.get().orEmpty()
    }
}
