package com.ralbenex.accountservices.logic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralbenex.accountservices.logic.view.dialog.UpdateInstallDialog

/**
 * Ties a download to its activity's lifecycle. Stopping and resuming toggle notifier.cancelled. A
 * resume that finds a Finished download shows an install dialog that cannot be cancelled.
 * Destroying the activity cancels the download job and detaches this observer.
 */
class UpdateLifecycleObserver(
    private val notifier: DownloadNotifier,
    private val dismissAction: DismissDialogAction
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // cancelled is true while the activity is in the foreground: a download that ends then
            // is installed at once (DownloadStateCollector); one that ends in the background waits
            // for the resume below.
            Lifecycle.Event.ON_STOP -> notifier.cancelled = false
            Lifecycle.Event.ON_RESUME -> {
                notifier.cancelled = true
                val downloadState = notifier.state
                // The install dialog appears only for a finished download. The notification is
                // then cancelled and the state is reset to idle, so a later resume does not show
                // the dialog again.
                if (downloadState is Finished) {
                    val dialog = UpdateInstallDialog(notifier.activity)
                    dialog.installLauncher = {
                        notifier.install()
                    }
                    dialog.hideCancelButton = true
                    dialog.setCancelable(false)
                    // The dismiss observer closes this dialog if the activity is destroyed while
                    // it is showing.
                    notifier.activity.lifecycle.addObserver(UpdateInstallDismissObserver(dialog, notifier))
                    dialog.show()
                    notifier.notificationManager?.cancel(1)
                    notifier.state = IdleState.INSTANCE
                    dismissAction()
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Clearing job after cancelling it means a later reader finds no job to act on.
                notifier.job?.cancel(null)
                notifier.job = null
                notifier.activity.lifecycle.removeObserver(this)
            }

            else -> {}
        }
    }
}
