/*
 * Resumes the held continuation with Unit when invoked, so the coroutine suspended on it
 * continues.
 */
package com.ralbenex.accountservices.logic.viewCtl.usercenter

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class QueryUserInfoSuspendCallback1(
    val continuation: CancellableContinuation<Unit>
) : Function0<Unit> {

    override fun invoke() {
     continuation.resume(Unit)
    }
}
