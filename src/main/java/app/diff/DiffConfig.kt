/*
 * Pairs an executor for background diff work with the item callback, exposing both as plain Java
 * fields.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor

class DiffConfig(
    backgroundThreadExecutor: Executor,
    diffCallback: DiffUtil.ItemCallback<*>
) {
    @JvmField
    val backgroundExecutor: Executor = backgroundThreadExecutor
    @JvmField
    val diffCallback: DiffUtil.ItemCallback<*> = diffCallback
}
