/*
 * Reloads the controller's products each time the activity reaches RESUMED. repeatOnLifecycle
 * cancels a running load when the activity leaves that state and suspends until destruction.
 */
package membership.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralbenex.accountservices.logic.viewCtl.mem.MemViewController
import kotlinx.coroutines.CoroutineScope

class ResumeCollector(val controller: MemViewController) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val controller = this.controller
        val activity = controller.activity
        // Run the collector each time the activity reaches the resumed state
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) { controller.loadProducts() }
    }
}
