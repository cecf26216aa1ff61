/*
 * Uses the one login privacy string resource as both title text and content text.
 */
package com.ralbenex.accountservices.logic.quick

import com.ralbenex.accountservices.logic.R

class LoginPrivacyDialog(act: QuickLoginAct) :
    PrivacyDialog(act) {
    override fun getContentText(): String = getPlainText()

    override fun getPlainText(): String = context.getString(R.string.bgas_privacy_policy_login)
}
