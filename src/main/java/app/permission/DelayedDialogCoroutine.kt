/*
 * Waits the given time, then shows the dialog unless the coroutine was cancelled meanwhile;
 * cancellation is printed and swallowed, so the function returns normally.
 */
package app.permission

import com.ralbenex.permissions.PermissionTopDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

import java.util.concurrent.CancellationException

suspend fun CoroutineScope.DelayedDialogCoroutine(
    delayTime: Long,
    dialog: PermissionTopDialog
) {
    try {
        delay(delayTime)
    } catch (e: CancellationException) {
        e.printStackTrace()
        // 协程已取消，不再显示弹窗。
        return
    }
    try {
        // A cancellation that arrives after the delay has ended still stops show().
        coroutineContext.ensureActive() // 检查协程是否已被取消
        dialog.show()
    } catch (e: CancellationException) {
        // 协程已被取消
        e.printStackTrace()
    }
}
