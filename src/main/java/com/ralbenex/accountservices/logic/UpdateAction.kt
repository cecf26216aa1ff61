package com.ralbenex.accountservices.logic

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.ralbenex.accountservices.logic.view.dialog.UpdateDialog
import com.ralbenex.accountservices.moudle.CheckAppInfoData
import kotlinx.coroutines.launch

/**
 * The update dialog's update action (the code builds it as `androidx.compose.material.h1(info,
 * notifier, activity, dialog, 4)`, a merged lambda that no file holds): watches the activity for
 * the download's end (UpdateLifecycleObserver), then downloads [info]'s file with its progress in
 * the dialog and in the "download" notification (id 1).
 */
class UpdateAction(
    private val info: CheckAppInfoData,
    private val notifier: DownloadNotifier,
    private val activity: ComponentActivity,
    private val dialog: UpdateDialog
) : () -> Unit {
    override fun invoke() {
        val url = info.updateUrl ?: return
        if (notifier.lifecycleObserver == null) {
            notifier.lifecycleObserver = UpdateLifecycleObserver(notifier, DismissDialogAction(dialog, 1))
            activity.lifecycle.addObserver(notifier.lifecycleObserver!!)
        }
        notifier.createNotificationChannel()
        val builder = NotificationCompat.Builder(activity, "download")
            .setSmallIcon(activity.applicationInfo.icon)
            .setContentTitle(AppUtils.getAppName())
            .setOnlyAlertOnce(true)
        notifier.builder = builder
        dialog.binding?.run {
            updateTv.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            progressTv.visibility = View.VISIBLE
        }
        notifier.job = activity.lifecycleScope.launch {
            collectUpdateCheck(url, notifier, DismissDialogAction(dialog, 0), builder) { progress ->
                dialog.binding?.run {
                    progressBar.progress = progress
                    progressTv.text = "$progress%"
                }
            }
        }
    }
}
