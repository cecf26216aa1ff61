package account.login

import android.view.View

/**
 * The bind-phone form's buttons: (form, context) binds the phone, (context, form) asks for its code.
 * [bindAndLogin]: the bind finishes a login (the screen closes as a login does), else the screen just closes.
 */
class BindPhoneClickListener private constructor(
    private val form: PhoneCodeSource,
    private val context: LoginContext,
    private val bindAndLogin: Boolean,
    private val sendsCode: Boolean,
) : View.OnClickListener {
    constructor(form: PhoneCodeSource, context: LoginContext, bindAndLogin: Boolean) : this(form, context, bindAndLogin, false)
    constructor(context: LoginContext, form: PhoneCodeSource, bindAndLogin: Boolean) : this(form, context, bindAndLogin, true)

    override fun onClick(v: View) {
        if (sendsCode) context.requestCode(form.phone) else context.bindPhone(form.phone, form.code, bindAndLogin)
    }
}
