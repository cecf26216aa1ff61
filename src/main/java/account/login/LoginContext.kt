package account.login

import account.dialogs.Callback
import account.logic.coroutine.AccountModelJob
import account.logic.coroutine.AccountResultJob
import android.app.Activity
import com.ralbenex.accountservices.logic.view.dialog.AgreementTipDialog
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.act.BaseActivity
import login.PurchaseFlags

/**
 * What an account form does with the server, by [mode]: 0 bind a phone, 1 reset a forgotten
 * password, 2 log in, 3 register, 4 change the phone. Each mode asks for its own kind of code.
 */
class LoginContext(val activity: BaseActivity, val viewModel: AccountViewModel, val mode: Int) {

    /** The login form's get-code view asks for a code, its button logs in. */
    fun bindListeners(form: PurchaseFlags) {
        form.errorView?.setOnClickListener { requestCode(form.phone) }
        form.loginButton.setOnClickListener { login(form) }
    }

    /** Asks the server to send a code to [phone], once it looks like a mobile number. */
    fun requestCode(phone: String) {
        if (!checkPhone(phone)) return
        run(AccountResultJob(viewModel, phone, "86", null, CODE_JOBS[mode])) { activity.showToastRes(R.string.bgas_code_sent) }
    }

    fun login(form: PurchaseFlags) {
        // Login only once the agreement is accepted: the tip dialog's confirm accepts it and goes on.
        if (!form.isAgreementChecked) {
            val dialog = AgreementTipDialog()
            dialog.agreementCallback = Callback {
                form.enableLogin()
                login(form)
            }
            dialog.show(activity.supportFragmentManager, "AgreementTipDialog")
            return
        }
        if (!checkPhone(form.phone)) return
        val job = if (form.isPasswordMode) AccountModelJob(viewModel, form.phone, form.password, "86", null, 0)
        else AccountModelJob(viewModel, form.phone, form.secondaryText, "86", null, 1)
        run(job) { loginSucceeded() }
    }

    fun register(phone: String, code: String, password: String) {
        if (!checkPhone(phone)) return
        run({ viewModel.session.register(phone, code, password, "86") }) { activity.showToastRes(R.string.bgas_register_done) }
    }

    fun resetPassword(phone: String, code: String, password: String) {
        if (!checkPhone(phone)) return
        run({ viewModel.session.resetPassword(phone, code, password, "86") }) {
            activity.showToastRes(R.string.bgas_reset_done)
            activity.supportFragmentManager.popBackStack()
        }
    }

    /** Change phone (mode 4): the account moves to [phone]; the form closes. */
    fun changePhone(phone: String, code: String) {
        if (!checkPhone(phone)) return
        run({ viewModel.session.modifyPhone(phone, code, "86") }) {
            activity.showToastRes(R.string.bgas_phone_changed)
            activity.supportFragmentManager.popBackStack()
        }
    }

    /** Bind phone (mode 0): [phone] bound to the account; the screen closes, as a login does when [andLogin]. */
    fun bindPhone(phone: String, code: String, andLogin: Boolean = true) {
        if (!checkPhone(phone)) return
        run({ viewModel.session.bindPhone(phone, code, "86") }) { if (andLogin) loginSucceeded() else activity.finish() }
    }

    /**
     * After a login: the session brought up to date, the login screen closes with 888, the code the
     * login callers (a_2, the quick login) take for success.
     */
    fun loginSucceeded() = viewModel.runWhenReady {
        activity.setResult(888)
        activity.finish()
    }

    private fun checkPhone(phone: String): Boolean {
        if (PHONE.matches(phone)) return true
        activity.showToastRes(R.string.bgas_hint_phone)
        return false
    }

    /** Runs a session call with the loading dialog shown; a failure shows the server's message. */
    fun run(request: suspend () -> Any?, onSuccess: () -> Unit) {
        activity.showLoading(false, 0)
        viewModel.launchRequest(request) { success, message ->
            activity.dismissLoading()
            if (success == true) onSuccess() else activity.showToast(message as String)
        }
    }

    companion object {
        val PHONE = Regex("^1[3-9]\\d{9}$")

        // The code job (AccountResultJob kind) of each mode.
        private val CODE_JOBS = intArrayOf(3, 5, 4, 2, 6)
    }
}
