package com.ralbenex.accountservices.logic

import com.ralbenex.commonbase.utils.HtmlTextUtils
import kotlinx.coroutines.CancellableContinuation

/**
 * When invoked, resumes the waiting coroutine with true. It mirrors MemResumeFalse.
 */
class MemResumeTrue : () -> Unit {

    private val continuation: CancellableContinuation<Boolean>

    constructor(continuation: CancellableContinuation<Boolean>) {
        this.continuation = continuation
    }


    override fun invoke() {
        HtmlTextUtils.resumeSafely(continuation, true)
    }
}
