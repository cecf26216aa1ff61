package account.logic.coroutine

import app.privacy.ReviewManager
import com.ralbenex.accountservices.logic.UninstallMenuDiscount
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

suspend fun AccountViewModel.retryBlock0(block: Function0<Unit>) {
    ReviewManager.cache?.clear()
    userSession.target.revokeSession()
    // The block runs on the main dispatcher only after clear and revokeSession have returned.
    withContext(Dispatchers.Main) { block() }
}

suspend fun AccountViewModel.retryBlock1(block: Function0<Unit>) {
    userSession.syncLoginState()
    UninstallMenuDiscount.updateShortcut()
    // Runs only after syncLoginState and the discount shortcut's refresh have both returned.
    withContext(Dispatchers.Main) { block() }
}

/** The job as callers build it for launch: (vm, block, null, kind). */
class RetryBlockJob(
    private val vm: AccountViewModel, private val block: Function0<Unit>,
    completion: Continuation<Any?>?, private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = if (kind == 0) vm.retryBlock0(block) else vm.retryBlock1(block)
}
