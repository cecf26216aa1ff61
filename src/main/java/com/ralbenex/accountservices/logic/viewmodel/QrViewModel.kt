/*
 * An AndroidViewModel whose init block wraps QrTask and QrStatusTask in state flows and creates a
 * list; it declares no members.
 */
package com.ralbenex.accountservices.logic.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import account.logic.coroutine.QrStatusTask
import account.logic.coroutine.QrTask
import kotlinx.coroutines.flow.MutableStateFlow

class QrViewModel(application: Application) : AndroidViewModel(application) {
    init {
        MutableStateFlow(QrTask)
        MutableStateFlow(QrStatusTask)
        ArrayList<Any>()
    }
}
