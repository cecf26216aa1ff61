package com.ralbenex.accountservices.logic

import com.ralbenex.commonbase.utils.toSpanned
import com.ralbenex.commonbase.utils.dpToPx
import com.ralbenex.commonbase.utils.resumeSafely
import kotlinx.coroutines.CancellableContinuation

/**
 * Callback that, when invoked, resumes the suspended Boolean continuation with true through
 * resumeSafely, holding the continuation passed at construction.
 */
class MemResumeTrue : () -> Unit {

    private val continuation: CancellableContinuation<Boolean>

    constructor(continuation: CancellableContinuation<Boolean>) {
        this.continuation = continuation
    }


    override fun invoke() {
        continuation.resumeSafely(true)
    }
}
