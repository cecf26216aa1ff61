package com.ralbenex.accountservices.logic;

import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

/**
 * Refreshes the download notification for a single DownloadingState emission.
 */
public final class DownloadProgressCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 $scope;
    public final DownloadState $state;
    public final NotificationCompat.Builder $builder;
    public final DownloadNotifier $controller;

    public DownloadProgressCoroutine(kotlin.jvm.functions.Function1 scope, DownloadState state, NotificationCompat.Builder builder, DownloadNotifier controller, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$scope = scope;
        this.$state = state;
        this.$builder = builder;
        this.$controller = controller;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        NotificationCompat.Builder builder = this.$builder;
        DownloadNotifier controller = this.$controller;
        return new DownloadProgressCoroutine(this.$scope, this.$state, builder, controller, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs the body at once, and the body's result is discarded.
        DownloadProgressCoroutine coroutine = (DownloadProgressCoroutine) this.create(coroutineScope, (kotlin.coroutines.Continuation) continuation);
        coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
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

        return kotlin.Unit.INSTANCE;
    }
}
