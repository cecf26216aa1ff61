package login

/** The forgotten-password form: the phone, the code sent to it and the new password. */
interface PhoneCodeProvider {
    val phone: String
    val verifyCode: String
    val password: String get() = ""
}
