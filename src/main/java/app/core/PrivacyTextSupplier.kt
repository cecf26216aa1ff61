/*
 * Supplies the quick-login privacy texts on demand. Mode 0 gives the title, mode 1 the formatted
 * content, and any other mode a copy of the dialog's link text with two phrases made clickable.
 * The language is read from the ChannelInfo in the app config's storage, and zh selects the
 * alternate title and phrases.
 */
package app.core

import android.text.SpannableStringBuilder
import com.ralbenex.accountservices.logic.quick.PrivacyDialog
import com.ralbenex.accountservices.logic.quick.QuickLoginAct
import app.privacy.AppConfig
import app.privacy.ChannelInfo
import com.soldadex.chess.R

class PrivacyTextSupplier(
    val activity: QuickLoginAct,
    val dialog: PrivacyDialog,
    val mode: Int
) : () -> Any? {

    /**
     * The two-argument form always uses mode 2, which is the spannable branch.
     */
    constructor(
        dialog: PrivacyDialog,
        activity: QuickLoginAct
    ) : this(activity, dialog, 2)

    override fun invoke(): Any? {
        val reviewManager = AppConfig.manager
        when (mode) {
            0 -> {
                // Only the zh title receives the link style as a format argument.
                if ((reviewManager.getAppConfig().storage.f as ChannelInfo).language == "zh") {
                    return activity.getString(R.string.quick_login_privacy_title, dialog.linkStyle)
                } else {
                    return activity.getString(R.string.quick_login_privacy_title)
                }
            }
            1 -> {
                return activity.getString(
                    R.string.quick_login_privacy_content,
                    dialog.linkStyle,
                    dialog.getContentText()
                )
            }

            else -> {
                val spannable = dialog.linkText
                // Styling is applied to a copy, so the dialog's own link text stays unchanged.
                val spannableStringBuilder = SpannableStringBuilder(spannable)
                val str1 =
                    if ((reviewManager.getAppConfig().storage.f as ChannelInfo).language == "zh") "\u7528\u6237\u534f\u8bae" else "User Agreement"
                val str2 =
                    if ((reviewManager.getAppConfig().storage.f as ChannelInfo).language == "zh") "\u9690\u79c1\u653f\u7b56" else "Privacy Policy"
                // Only the first occurrence of each phrase is styled, and a phrase not found (-1)
                // stays plain. The click handler gets index 0 for the first phrase and 1 for the
                // second.
                val firstUser = spannable.indexOf(str1)
                val firstPrivacy = spannable.indexOf(str2)
                if (firstUser != -1)
                    PrivacyDialog.applyLinkStyle(
                        spannableStringBuilder,
                        firstUser,
                        firstUser + str1.length,
                        QuickLoginLinkClick(activity, 0)
                    )
                if (firstPrivacy != -1)
                    PrivacyDialog.applyLinkStyle(
                        spannableStringBuilder,
                        firstPrivacy,
                        firstPrivacy + str2.length,
                        QuickLoginLinkClick(activity, 1)
                    )
                return spannableStringBuilder
            }
        }
    }
}
