package com.ralbenex.accountservices.logic

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ralbenex.accountservices.logic.view.dialog.UpdateInstallDialog

/**
 * When the owner is destroyed, dismisses the install dialog if it is showing, then removes this
 * observer from the notifier's activity lifecycle.
 */
class UpdateInstallDismissObserver(
    private val dialog: UpdateInstallDialog,
    private val notifier: DownloadNotifier,
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        notifier.activity.lifecycle.removeObserver(this)
    }
}
