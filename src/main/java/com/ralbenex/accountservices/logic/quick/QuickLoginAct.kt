/*
 * Activity with layout id 0 that, on creation, registers itself with UnregisterHost and then shows
 * the login privacy dialog. The dialog's cancel path uses QuickLoginCancel and its confirm path
 * uses QuickLoginConfirm.
 */
package com.ralbenex.accountservices.logic.quick

import android.os.Bundle
import com.ralbenex.commonbase.base.act.BaseActivity
import app.host.UnregisterHost

class QuickLoginAct : BaseActivity() {
    override fun getLayoutId(): Int = 0

    override fun onFirstResume() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UnregisterHost.instance().register(this)

        val privacyDialog = LoginPrivacyDialog(this)
        // Both listeners are assigned before show, so they are in place when a dialog button is
        // tapped.
        privacyDialog.loginListener = QuickLoginCancel(privacyDialog, this)

        privacyDialog.privacyListener = QuickLoginConfirm(privacyDialog, this)
        privacyDialog.show()
    }
}
