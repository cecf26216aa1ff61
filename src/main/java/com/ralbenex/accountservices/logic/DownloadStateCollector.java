package com.ralbenex.accountservices.logic;

import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

import kotlinx.coroutines.flow.FlowCollector;

import java.io.File;

/**
 * Handles each emitted DownloadState by updating the notification, recording the apk path or
 * dismissing the dialog.
 */
public final class DownloadStateCollector implements FlowCollector {
    public final DownloadNotifier controller;
    public final DismissDialogAction dialogAction;
    public final NotificationCompat.Builder builder;
    public final kotlin.jvm.functions.Function1 scope;

    public DownloadStateCollector(DownloadNotifier controller, DismissDialogAction dialogAction,
            NotificationCompat.Builder builder, kotlin.jvm.functions.Function1 scope) {
        this.controller = controller;
        this.dialogAction = dialogAction;
        this.builder = builder;
        this.scope = scope;
    }

    @Override
    public final Object emit(Object state, kotlin.coroutines.Continuation continuation) {
        DownloadState value = (DownloadState) state;
        kotlin.Unit v9 = kotlin.Unit.INSTANCE;
        // State is stored before any branch, so readers see the new state even when nothing else
        // runs.
        this.controller.state = value;
        if (value instanceof DownloadingState) {
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            Object v5 = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getMain(),
                    new DownloadProgressCoroutine(this.scope, value, this.builder, this.controller, null), continuation);
            // A suspended result is passed up unchanged, so the collection waits for the update to
            // finish.
            if (v5 == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return v5;
            }
        }
        else {
            if (value instanceof Finished) {
                Finished finished = (Finished) value;
                // The path is recorded first: install() hands this file to the installer.
                this.controller.apkPath = finished.getPath();
                // cancelled is true while the activity is in the foreground (UpdateLifecycleObserver):
                // the file goes to the installer at once, notification 1 and the dialog close.
                if (this.controller.cancelled) {
                    this.controller.install();
                    NotificationManager v10_1 = this.controller.notificationManager;
                    if (v10_1 != null) {
                        v10_1.cancel(1);
                    }

                    this.dialogAction.invoke();
                    return v9;
                }
                this.builder.setContentText("下载成功, 点击开始安装");
                // A maximum and progress of 0 remove the progress bar from the notification.
                this.builder.setProgress(0, 0, false);
                NotificationManager v10_2 = this.controller.notificationManager;
                // With no manager, the success text is built but never shown.
                if (v10_2 != null) {
                    v10_2.notify(1, this.builder.build());
                    return v9;
                }
            }
            else {
                // A failure clears notification 1 and dismisses the dialog.
                if (value instanceof FailedState) {
                    NotificationManager v10_3 = this.controller.notificationManager;
                    if (v10_3 != null) {
                        v10_3.cancel(1);
                    }

                    this.dialogAction.invoke();
                }
            }
        }
        // IdleState and any other unmatched state only update controller.state.
        return v9;
    }
}
