package account.login

import android.view.View
import login.PhoneCodeProvider

/**
 * The forgotten-password form's buttons: built (form, context) it resets the password with the
 * code; built (context, form) it asks for the code.
 */
class ForgetPasswordClickListener private constructor(
    private val form: PhoneCodeProvider, private val context: LoginContext, private val reset: Boolean
) : View.OnClickListener {
    constructor(form: PhoneCodeProvider, context: LoginContext) : this(form, context, true)
    constructor(context: LoginContext, form: PhoneCodeProvider) : this(form, context, false)

    override fun onClick(v: View) {
        if (reset) context.resetPassword(form.phone, form.verifyCode, form.password)
        else context.requestCode(form.phone)
    }
}
