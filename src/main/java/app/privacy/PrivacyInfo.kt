package app.privacy

import com.ralbenex.base.core.BaseApplication

/**
 * The privacy-policy details the application sets at start: a = the app's privacy name,
 * b_3 = company name, c = company info, d = e-mail, e_3 = the rights listed to the user, and
 * f = the ChannelInfo built from them.
 */
class PrivacyInfo {
    var a: String? = null
    var b_3: String = ""
    var c: String = ""
    var d: String = ""
    var e_3: ArrayList<String> = arrayListOf()
    var f: Any? = null

    /** Whether the pages are asked for in Chinese (the device's language is Chinese). */
    fun a(): Boolean = BaseApplication.isLocaleLanguageToChinese
}
