/*
 * Waits for a qualifying activity to be destroyed, then stops listening and launches GradeTimer(0)
 * on GradeManager's shared scope. Every other lifecycle event is ignored.
 */
package app.subscription

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.privacy.AppConfig
import kotlinx.coroutines.launch

class GradeActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        val target = activity.javaClass
        // An activity qualifies only if its class is the configured primary activity or is listed
        // in GradeManager.allowedActivityClasses. Any other activity leaves the callback
        // registered.
        if (target != AppConfig.manager.getAppConfig().memConfig.primaryActivity && !GradeManager.allowedActivityClasses.contains(
                target
            )
        ) {
            return
        }
        // Unregistering first makes each registration fire only once, so later destroyed
        // activities start no extra timers.
        activity.application.unregisterActivityLifecycleCallbacks(this)
        GradeManager.scope.launch { GradeTimer(0).run() }
    }
}
