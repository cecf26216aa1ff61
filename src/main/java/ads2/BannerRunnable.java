/*
 * Attaches a banner manager to an activity in two ordered steps. run registers the TTBannerManager
 * as an observer of the activity's lifecycle. It then posts a DispatchRunnable onto the container
 * view's queue, carrying the container, kind 2, the manager and the BannerConfig.
 */
package ads2;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import runnables.DispatchRunnable;

public final /* synthetic */ class BannerRunnable implements java.lang.Runnable {

    public final /* synthetic */ androidx.activity.ComponentActivity activity;
    public final /* synthetic */ com.belroro.ads.ttads.TTBannerManager manager;
    public final /* synthetic */ android.widget.FrameLayout container;
    public final /* synthetic */ ads.BannerConfig callback;


    public /* synthetic */ BannerRunnable(androidx.activity.ComponentActivity activity, com.belroro.ads.ttads.TTBannerManager manager, android.widget.FrameLayout container, ads.BannerConfig callback) {
        this.activity = activity;
        this.manager = manager;
        this.container = container;
        this.callback = callback;
    }

    @Override
    public final void run() {
        androidx.activity.ComponentActivity activity = this.activity;
        com.belroro.ads.ttads.TTBannerManager manager = this.manager;
        Lifecycle lifecycle = activity.getLifecycle();
        // Registration comes before the post, so the manager already receives lifecycle events
        // when the posted work later runs.
        lifecycle.addObserver(manager);
        View container = this.container;
        container.post(new DispatchRunnable(container, 2, manager, this.callback));
    }
}
