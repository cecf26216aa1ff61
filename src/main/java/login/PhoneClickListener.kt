package login

import account.login.LoginContext
import android.view.View

/** The change-phone form's buttons: (form, context) confirms the new phone, (context, form) asks for its code. */
class PhoneClickListener private constructor(private val form: PhoneCodeProvider, private val context: LoginContext, private val sendsCode: Boolean) :
    View.OnClickListener {
    constructor(form: PhoneCodeProvider, context: LoginContext) : this(form, context, false)
    constructor(context: LoginContext, form: PhoneCodeProvider) : this(form, context, true)

    override fun onClick(v: View) {
        if (sendsCode) context.requestCode(form.phone) else context.changePhone(form.phone, form.verifyCode)
    }
}
