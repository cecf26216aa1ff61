package com.ralbenex.accountservices.logic.quick

import androidx.lifecycle.lifecycleScope
import app.host.UnregisterHost
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import standin.carrier.CarrierOneClick
import kotlin.coroutines.resume

/**
 * The privacy dialog's cancel (the merged `b(15)`, out of the build): the dialog is dismissed
 * before the activity is finished.
 */
class QuickLoginCancel(private val dialog: LoginPrivacyDialog, private val act: QuickLoginAct) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        act.finish()
    }
}

/**
 * The privacy dialog's confirm (the merged `g(21)`, which launched SubscriptionTaskLambda's case 1,
 * out of the build): the one-click login in the dialog's lifecycle scope, cancelled once that
 * lifecycle is destroyed.
 */
class QuickLoginConfirm(private val dialog: LoginPrivacyDialog, private val act: QuickLoginAct) : (PrivacyDialog) -> Unit {
    override fun invoke(clicked: PrivacyDialog) {
        dialog.lifecycleScope.launch { login() }
    }

    private suspend fun login() {
        act.showLoading(true, 0L)
        val host = UnregisterHost.instance()
        val oneToken = suspendCancellableCoroutine { c -> CarrierOneClick.getToken(act) { c.resume(it) } }
        val model = host.delegate.quickLogin(oneToken)
        act.dismissLoading()
        // Any code other than "2201" ends here. Result 888 is set only on success; the dialog is
        // dismissed and the activity finished either way.
        if (model.code != "2201") {
            if (model.ifSuccess) act.setResult(888)
        } else if (host.delegate.token == null) {
            // Without a token the bind step is skipped and the activity finishes with result 889.
            act.setResult(889)
        } else if (host.completeLogin().ifSuccess) {
            act.setResult(888)
        }
        dialog.dismiss()
        act.finish()
    }
}
