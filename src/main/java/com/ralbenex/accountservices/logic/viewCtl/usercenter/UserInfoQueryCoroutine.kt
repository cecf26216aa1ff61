/*
 * Refreshes the user-info view in two waits on the main thread: a RetryBlockJob launched in the
 * view model's scope must call back before updateUserInfo runs, then runWhenReady must call back
 * before updateMemberTexts runs.
 */
package com.ralbenex.accountservices.logic.viewCtl.usercenter

import account.logic.coroutine.RetryBlockJob
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun UserInfoViewController.queryUserInfo() = withContext(Dispatchers.Main) {
    queryUserInfoSuspend()
}

// Waits for each view model request to call back, then refreshes the view
private suspend fun UserInfoViewController.queryUserInfoSuspend() {
    val viewModel = accountViewModel

    // If the job never invokes its callback, this suspends until the caller is cancelled.
    suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = RetryBlockJob(viewModel, { cont.resume(Unit) }, null, 0)
        )
    }.also {  updateUserInfo() }

    suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        viewModel.runWhenReady { cont.resume(Unit) }
    }.also {  updateMemberTexts() }
}
