/*
 * A view model whose init block wraps InviteTask in three MutableStateFlow instances; it declares
 * no members.
 */
package com.ralbenex.accountservices.logic.viewmodel

import account.logic.coroutine.InviteTask
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class InviteViewModel : ViewModel() {
    init {
        MutableStateFlow(InviteTask)
        MutableStateFlow(InviteTask)
        MutableStateFlow(InviteTask)
    }
}
