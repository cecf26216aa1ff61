package login

import account.login.LoginContext
import android.view.View
import androidx.fragment.app.Fragment

/** The register button: the form's phone, code and password registered through the mode-3 context. */
class RegisterClickListener(private val fragment: Fragment, private val context: LoginContext, private val form: LoginForm) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.isAdded) context.register(form.phone, form.secondaryText, form.password)
    }
}
