package com.ralbenex.accountservices.logic

import com.ralbenex.commonbase.utils.HtmlTextUtils
import kotlinx.coroutines.CancellableContinuation

/**
 * When invoked, resumes the suspended login check with false.
 */
class LoginInterceptResumeFalse(private val continuation: CancellableContinuation<Boolean>) : () -> Unit {
    override fun invoke() {
        HtmlTextUtils.resumeSafely(continuation, false)
    }
}
