/*
 * Callback that, when invoked, resumes the suspended Boolean continuation with false, using
 * resumeSafely.
 */
package com.ralbenex.accountservices.logic

import com.ralbenex.commonbase.utils.toSpanned
import com.ralbenex.commonbase.utils.dpToPx
import com.ralbenex.commonbase.utils.resumeSafely
import kotlinx.coroutines.CancellableContinuation

class MemResumeFalse(private val continuation: CancellableContinuation<Boolean>) : () -> Unit {
    override fun invoke() {
        continuation.resumeSafely(false)
    }
}
