package com.ralbenex.accountservices.logic

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ralbenex.accountservices.logic.view.dialog.UpdateDialog

/**
 * When the activity is destroyed, dismisses the update dialog if it is still showing, then removes
 * this observer from the activity's lifecycle.
 */
class UpdateDialogDismissObserver(private val dialog: UpdateDialog, private val activity: ComponentActivity) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        activity.lifecycle.removeObserver(this)
    }

}
