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
    public final androidx.compose.foundation.contextmenu.e scope;

    public DownloadStateCollector(DownloadNotifier controller, DismissDialogAction dialogAction,
            NotificationCompat.Builder builder, androidx.compose.foundation.contextmenu.e scope) {
        this.controller = controller;
        this.dialogAction = dialogAction;
        this.builder = builder;
        this.scope = scope;
    }

    @Override
    public final Object emit(Object state, t7.c continuation) {
        DownloadState value = (DownloadState) state;
        p7.z_2 v9 = p7.z_2.a;
        // State is stored before any branch, so readers see the new state even when nothing else
        // runs.
        this.controller.state = value;
        if (value instanceof DownloadingState) {
            ma.e dispatcher = fa.l0_2.a;
            Object v5 = fa.b0_2.G(kotlinx.coroutines.internal.n.a,
                    new DownloadProgressCoroutine(this.scope, value, this.builder, this.controller, null), continuation);
            // A suspended result is passed up unchanged, so the collection waits for the update to
            // finish.
            if (v5 == u7.a_2.COROUTINE_SUSPENDED) {
                return v5;
            }
        }
        else {
            if (value instanceof Finished) {
                Finished finished = (Finished) value;
                // The path is recorded before the cancel check, so it is set even for a cancelled
                // download.
                this.controller.apkPath = finished.path;
                // A cancelled download deletes the file, removes notification 1 and dismisses the
                // dialog.
                if (this.controller.cancelled) {
                    com.blankj.utilcode.util.l.m(new File(finished.path));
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
