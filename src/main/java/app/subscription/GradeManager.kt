/*
 * Decides when and over which screen the rating dialog appears. setup stores the settings,
 * collects the packages of the app's declared activities, and then either starts GradeTimer(1) or
 * shows the dialog at once. onFunctionCalled shows the dialog when its call count hits the
 * configured number. showGradeDialog acts only on a live top activity from those packages. On
 * Android 10+ it hands the primary or allowed activities to GradeActivityCallbacks. A false saved
 * "ShowGradeDialog" flag stops both setup and onFunctionCalled.
 */
package app.subscription

import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.privacy.AppConfig
import com.ralbenex.accountservices.grade.GoodReputationBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Calendar

object GradeManager {
    /**
     * Never reset, so the count can equal functionStartNum only once.
     */
    private var callCount = 0
    private var dialogEnabled = true
    val prefs = GradeSettings(2)
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var dialogJob: Job? = null

    var reputation: GoodReputationBean = GoodReputationBean()
    /**
     * Empty until setup fills it, and while it is empty showGradeDialog matches nothing.
     */
    private val activityPackages = arrayListOf<String>()
    val allowedActivityClasses = arrayListOf<Class<*>>()

    fun showGradeDialog() {
        try {
            com.blankj.utilcode.util.ActivityUtils.getTopActivity()?.let { activity ->
                val matchFound = activityPackages.any { pkg ->
                    activity.packageName.startsWith(pkg)
                }
                if (activity.isDestroyed || activity.isFinishing || !matchFound) return
                if ((activity.javaClass == AppConfig.manager.getAppConfig().memConfig.primaryActivity) || allowedActivityClasses.contains(
                        activity.javaClass
                    )
                ) {
                    // On Android 10+ the dialog is shown once this activity has been destroyed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val lifecycleCallback =
                            GradeActivityCallbacks()
                        // Only the callback is registered here; the dialog is not shown now.
                        activity.application.registerActivityLifecycleCallbacks(lifecycleCallback)
                        return
                    }
                }

                activity.runOnUiThread { makeGoodReputationDialog(activity, reputation) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Compares calendar days: both times are cut to local midnight first. For example, 23:00 to
     * 01:00 the next day counts as 1, which passes requiredDays 1.
     */
    fun hasDaysElapsed(startTime: Long, endTime: Long, requiredDays: Int): Boolean {
        val startCal = Calendar.getInstance().apply { timeInMillis = startTime }
        val endCal = Calendar.getInstance().apply { timeInMillis = endTime }

        startCal[Calendar.HOUR_OF_DAY] = 0
        startCal[Calendar.MINUTE] = 0
        startCal[Calendar.SECOND] = 0
        startCal[Calendar.MILLISECOND] = 0

        endCal[Calendar.HOUR_OF_DAY] = 0
        endCal[Calendar.MINUTE] = 0
        endCal[Calendar.SECOND] = 0
        endCal[Calendar.MILLISECOND] = 0

        val daysDiff =
            (endCal.timeInMillis / AlarmManager.INTERVAL_DAY) - (startCal.timeInMillis / AlarmManager.INTERVAL_DAY)
        return daysDiff >= requiredDays
    }


    fun onFunctionCalled() {
        callCount++
        if (dialogEnabled && callCount == reputation.functionStartNum && (prefs.preferences()
                .getBoolean("ShowGradeDialog", true))
        ) {
            // Cancelling the setup timer keeps it from showing the dialog a second time.
            dialogJob?.cancel()
            dialogJob = null
            showGradeDialog()
        }
    }

    fun setup(context: Context, bean: GoodReputationBean) {
        reputation = bean
        dialogJob?.cancel()
        dialogJob = null
        if (prefs.preferences().getBoolean("ShowGradeDialog", true)) {
            dialogEnabled = true
        } else {
            dialogEnabled = false
            // An early return keeps the previous package list.
            return
        }
        activityPackages.clear()
        var allActivities: List<String> = emptyList()
        try {
            // If this lookup fails, no packages are collected and showGradeDialog matches no
            // activity.
            val activities = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities
            if (activities != null) {
                allActivities = activities.map { it.packageName }.distinct()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        activityPackages.addAll(allActivities)
        // A negative timeOn skips the timer and shows the dialog immediately.
        if (reputation.timeOn >= 0) {
            dialogJob = scope.launch { GradeTimer(1).run() }
        } else {
            showGradeDialog()
        }
    }
}
