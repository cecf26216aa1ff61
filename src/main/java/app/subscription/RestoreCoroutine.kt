/*
 * Wraps one of several UI or account actions as a suspend block taking a CoroutineScope, chosen by
 * kind when the object is built, with receiver holding the object that action works on. invoke
 * casts receiver to the type its branch expects, so a mismatched kind and receiver throws
 * ClassCastException. Most branches return Unit; kind 1 returns what SubscriptionCanceller.cancel
 * returns.
 */
package app.subscription

import app.account.UserRepository
import android.app.Activity
import com.ralbenex.accountservices.logic.purchase.SubscriptionViewModel
import com.ralbenex.accountservices.logic.viewCtl.mem.MemViewController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.privacy.AppConfig
import app.privacy.ReviewManager
import app.purchase.ui.HttpConnection as LoadState
import app.purchase.ui.SubscriptionEffectEvent
import app.purchase.ui.SubscriptionCanceller
import app.purchase.ui.SubscriptionItem
import app.purchase.ui.SubscriptionListCoroutine
import exception.ApiException
import ui.StateHolder
import com.soldadex.chess.R

class RestoreCoroutine(
    private val kind: Int,
    private val receiver: Any?,
    private val state: Int = 0,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Builds kind 4, which reaches the else branch and applies state to the holder.
     */
    constructor(stateHolder: StateHolder, state: Int) : this(4, stateHolder, state)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Every kind other than 0 to 3, including 4, falls to the else branch and applies state to
        // the StateHolder receiver, with state 0 when the primary constructor's default is used.
        return when (kind) {
            0 -> {
                val activity = receiver as Activity
                // A destroyed or finishing activity is skipped, so the rating flow only starts on
                // a live one.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    ReviewManager.instance.rateApp(activity)
                }
                Unit
            }

            1 -> {
                val item = receiver as SubscriptionItem
                SubscriptionCanceller.cancel(item)
            }

            2 -> {
                val viewModel = receiver as SubscriptionViewModel
                val uiState = viewModel.uiState
                try {
                    // The list is loaded on the IO dispatcher; the branch resumes on the caller's
                    // dispatcher before touching uiState.
                    val subscriptions = withContext(Dispatchers.IO) { SubscriptionListCoroutine(this).run() }
                    while (true) {
                        val value = uiState.value
                        val loadState = if (subscriptions.isEmpty()) LoadState.EMPTY else LoadState.DATA

                        // compareAndSet retries until no other writer changed uiState between read
                        // and write, so a concurrent update is not overwritten: an empty list sets
                        // EMPTY, anything else DATA with the list.
                        if (uiState.compareAndSet(
                                value,
                                value.copy(loadState, subscriptions)
                            )
                        ) break
                    }
                } catch (exception: Exception) {
                    // On any failure the state is set to EMPTY by the same retry loop, then the
                    // exception message is sent as an Error effect.
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(value, value.copy(LoadState.EMPTY))) break
                    }
                    viewModel.effects.send(SubscriptionEffectEvent.Error(exception.message))
                }
                Unit
            }

            3 -> {
                val memViewController = receiver as MemViewController
                val activity = memViewController.activity
                // The membership status on the server: a member is told the restore worked, anyone
                // else the server's word (or that no membership was found).
                val queryResult = UserRepository.getMemberInfo()
                // Only a successful result whose data says isVip counts; a failure or a non-member
                // falls to the message branch.
                if (queryResult.getOrNull()?.data?.isVip == true) {
                    activity.showToastRes(R.string.bgas_mem_restore_success)
                } else {
                    AppConfig.manager.getAppConfig()
                    // The ApiException message is shown when the failure carries one; any other
                    // outcome shows the fixed restore-none text.
                    activity.showMessage((queryResult.exceptionOrNull() as? ApiException)?.msg ?: activity.getString(com.ralbenex.accountservices.logic.R.string.bgas_mem_restore_none))
                }
                Unit
            }

            else -> {
                (receiver as StateHolder).applyState(state)
                Unit
            }
        }
    }
}
