package account.login

/** The bind-phone form: the phone and the code sent to it. */
interface PhoneCodeSource {
    val phone: String
    val code: String
}
