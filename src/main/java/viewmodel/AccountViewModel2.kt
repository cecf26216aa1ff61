package viewmodel

import androidx.databinding.ObservableField

/**
 * The account forms' state that the layouts bind two-way: a phone, a code and a password, and the
 * get-code label. The binding classes and the screens reach the same three fields under other
 * names (firstField/phoneNumber, secondField/verifyCode/secondaryText, thirdField/phonePsd).
 */
class AccountViewModel2 {
    @JvmField val phone = ObservableField<String>()
    @JvmField val code = ObservableField<String>()
    @JvmField val password = ObservableField<String>()
    @JvmField val message = ObservableField("获取验证码")
    @JvmField val cardText = ObservableField<String>()
    @JvmField val headerText = ObservableField<String>()

    @JvmField val firstField = phone
    @JvmField val phoneNumber = phone
    @JvmField val secondField = code
    @JvmField val verifyCode = code
    @JvmField val secondaryText = code
    @JvmField val thirdField = password
    @JvmField val phonePsd = password
    @JvmField val replyName = message
}
