/*
 * Holds the subscription screen's state in a StateFlow and sends one-off events through a buffered
 * channel. The state starts as loading with an empty list and no open dialog, and init launches
 * RestoreCoroutine with this view model. Cancelling takes two calls: openSubscriptionAction stores
 * the item and row in confirmDialog, then onConfirm reads them back, records the row in
 * cancelingIndex and launches SubscriptionEffect with the chosen mode.
 */
package com.ralbenex.accountservices.logic.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.subscription.RestoreCoroutine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.purchase.ui.HttpConnection as PageState
import app.purchase.ui.SubscriptionCanceller
import app.purchase.ui.SubscriptionEffect
import app.purchase.ui.SubscriptionItem
import app.purchase.ui.UiState

class SubscriptionViewModel : ViewModel() {


    /**
     * 内部可变状态，由 ViewModel 内部自身修改，不直接对外暴露。
     * 使用 MutableStateFlow 可自动管理线程安全与状态通知。
     */
    private val _uiState = MutableStateFlow(
        UiState(
            pageState = PageState.LOADING,
            subscriptions = listOf(),
            cancelingIndex = -1,
            confirmDialog = null,
        )
    )

    /**
     * 对外暴露的只读状态流，避免外部直接修改 ViewModel 内部状态。
     * UI 层可通过 collect 监听状态变化。
     */
    val uiState = _uiState

    /**
     * Buffered, so sends do not suspend while no one collects; receiveAsFlow hands each event to
     * only one collector, and effects exposes this same channel for sending.
     */
    private val eventChannel = Channel<Any>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()
    val effects: Channel<Any> get() = eventChannel

    suspend fun cancelSubscription(item: SubscriptionItem): Result<Any?> = SubscriptionCanceller.cancel(item)

    /** Asks before cancelling [item] (its row [index]). */
    fun openSubscriptionAction(item: SubscriptionItem, index: Int) = _uiState.update { it.copy(confirmDialog = item to index) }

    fun dismissConfirmDialog() = _uiState.update { it.copy(confirmDialog = null) }

    /** The confirmed cancel (mode 0) or, for a store-billed item, its store page (mode 1). */
    fun onConfirm(mode: Int = 0) {
        // With no dialog open this returns without changing anything, so a repeated confirm after
        // the first has cleared the dialog launches no second effect.
        val (item, index) = _uiState.value.confirmDialog ?: return
        // Clears the dialog and marks the row in one update, so collectors never see the row
        // marked while the dialog is still open.
        _uiState.update { it.copy(confirmDialog = null, cancelingIndex = index) }
        viewModelScope.launch(block = SubscriptionEffect(this, item, mode))
    }


    /**页面初始加载状态设置为“加载中”
     *启动协程：通过 viewModelScope.launch 启动一个异步任务，在 ViewModel 的生命周期内运行。
     *当 ViewModel 被清理时，协程会自动取消，避免内存泄漏。
     */
    init {
        _uiState.update {
            it.copy(pageState = PageState.LOADING)
        }

        // Runs in viewModelScope, so the coroutine is cancelled when the view model is cleared.
        viewModelScope.launch { RestoreCoroutine(2, this@SubscriptionViewModel).invoke(this) }

    }
}
