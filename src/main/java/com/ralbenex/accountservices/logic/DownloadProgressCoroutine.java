package com.ralbenex.accountservices.logic;

import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

/**
 * Refreshes the download notification for a single DownloadingState emission.
 */
public final class DownloadProgressCoroutine extends v7.i implements e8.o {
    public final androidx.compose.foundation.contextmenu.e $scope;
    public final DownloadState $state;
    public final NotificationCompat.Builder $builder;
    public final DownloadNotifier $controller;

    public DownloadProgressCoroutine(androidx.compose.foundation.contextmenu.e scope, DownloadState state, NotificationCompat.Builder builder, DownloadNotifier controller, t7.c continuation) {
        super(2, continuation);
        this.$scope = scope;
        this.$state = state;
        this.$builder = builder;
        this.$controller = controller;
    }

    @Override
    public final t7.c create(Object obj, t7.c continuation) {
        NotificationCompat.Builder builder = this.$builder;
        DownloadNotifier controller = this.$controller;
        return new DownloadProgressCoroutine(this.$scope, this.$state, builder, controller, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs the body at once, and the body's result is discarded.
        DownloadProgressCoroutine coroutine = (DownloadProgressCoroutine) this.create(coroutineScope, (t7.c) continuation);
        coroutine.invokeSuspend(p7.z_2.a);
        return p7.z_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.reflect.jvm.internal.types.e.q(obj);
        // $state must be a DownloadingState, otherwise this cast throws ClassCastException.
        DownloadingState v2 = (DownloadingState) this.$state;
        this.$scope.invoke(v2.progress);
        NotificationCompat.Builder builder = this.$builder;
        builder.setContentText("已下载 " + v2.progress + "%");
        // A determinate bar against 100; progress 40 shows the bar 40 percent filled.
        builder.setProgress(100, v2.progress, false);
        DownloadNotifier owner = this.$controller;
        NotificationManager v0 = owner.notificationManager;
        // Skipped while the channel was never set up, because notificationManager stays null.
        if(v0 != null) {
            // Notification id 1 is shared with the cancel and notify calls in
            // DownloadStateCollector.
            v0.notify(1, builder.build());
        }

        return p7.z_2.a;
    }
}
