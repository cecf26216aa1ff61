package login

import android.widget.TextView
import com.google.android.material.button.MaterialButton

/**
 * A login form as LoginContext binds it: its login button, the get-code view (none on the password
 * form), the typed phone, code (secondaryText) and password, and the agreement flag.
 */
interface PurchaseFlags {
    val loginButton: MaterialButton
    val errorView: TextView?
    val phone: String
    val secondaryText: String
    val password: String
    val isPasswordMode: Boolean
    val isAgreementChecked: Boolean

    /** Marks the agreement as accepted (from the agreement tip dialog). */
    fun enableLogin()
}
