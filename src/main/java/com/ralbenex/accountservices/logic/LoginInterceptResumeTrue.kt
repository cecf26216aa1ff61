/*
 * Callback that, when invoked, resumes the suspended Boolean continuation with true through
 * resumeSafely.
 */
package com.ralbenex.accountservices.logic

import com.ralbenex.commonbase.utils.resumeSafely
import kotlinx.coroutines.CancellableContinuation

class LoginInterceptResumeTrue(private val continuation: CancellableContinuation<Boolean>) : () -> Unit {
    override fun invoke() {
        continuation.resumeSafely(true)
    }
}
