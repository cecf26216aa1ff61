package app.subscription

import kotlinx.coroutines.delay

/**
 * GradeCheckTask's rating branches (GradeCheckTask stays out of the build, README): 0 shows the
 * dialog 200 ms after the watched page was destroyed, 1 after the config's timeOn seconds.
 */
class GradeTimer(private val taskId: Int) {
    suspend fun run() {
        delay(if (taskId == 0) 200L else GradeManager.reputation.timeOn * 1000)
        GradeManager.showGradeDialog()
    }
}
