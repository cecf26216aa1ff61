package com.ralbenex.accountservices.logic

import androidx.core.app.NotificationCompat

/**
 * Requests a download flow for the package and collects it with a DownloadStateCollector. When no
 * flow comes back, it runs the dismiss action and returns.
 */
suspend fun collectUpdateCheck(
    packageName: String,
    downloadNotifier: DownloadNotifier,
    dismissAction: DismissDialogAction,
    builder: NotificationCompat.Builder,
    systemProxy: (Int) -> Unit
) {
    val flow = DownloadController().request(packageName)
    if (flow == null) {
        dismissAction()
        return
    }

    flow.collect(DownloadStateCollector(downloadNotifier, dismissAction, builder, systemProxy))

}
