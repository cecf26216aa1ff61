package app.account.util

/**
 * Told, through META-INF/services, when the main screen has started without a logged-in account
 * (GradeCheckTask, branch 2).
 */
interface TokenObserver {
    fun onTokenMissing()
}
