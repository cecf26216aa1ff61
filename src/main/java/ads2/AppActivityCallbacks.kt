/*
 * Watches every activity resume in the app. When the resumed activity's class is named
 * TTFullScreenVideoActivity, it overlays the close button from AdsManager.addCloseButton. The
 * other lifecycle callbacks do nothing.
 */
package ads2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ads.AdManager

class AppActivityCallbacks(private val manager: AdsManager) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    /**
     * Matches by simple class name only. Any exception, such as an unset adsConfig, is printed and
     * swallowed so the resume continues.
     */
    override fun onActivityResumed(activity: Activity) {
        val simpleName = activity.javaClass.simpleName
        if (simpleName == "TTFullScreenVideoActivity") {
           try {
              if (AdManager.adEnabled) ;
              manager.adsConfig
              AdsManager.addCloseButton(manager, activity)
           } catch (e: Exception) {
              e.printStackTrace()
           }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
