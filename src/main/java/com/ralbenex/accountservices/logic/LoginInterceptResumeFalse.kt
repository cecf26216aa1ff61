/*
 * Callback that, when invoked, resumes the suspended Boolean continuation with false through
 * resumeSafely.
 */
package com.ralbenex.accountservices.logic

import com.ralbenex.commonbase.utils.resumeSafely
import kotlinx.coroutines.CancellableContinuation

class LoginInterceptResumeFalse(private val continuation: CancellableContinuation<Boolean>) : () -> Unit {
    override fun invoke() {
        continuation.resumeSafely(false)
    }
}
