package com.ralbenex.accountservices.logic

import com.ralbenex.commonbase.utils.HtmlTextUtils
import kotlinx.coroutines.CancellableContinuation

/**
 * When invoked, resumes the waiting coroutine with false.
 */
class MemResumeFalse(private val continuation: CancellableContinuation<Boolean>) : () -> Unit {
    override fun invoke() {
        HtmlTextUtils.resumeSafely(continuation, false)
    }
}
