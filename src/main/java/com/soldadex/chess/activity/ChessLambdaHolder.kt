/*
 * Dispatches several unrelated three-argument callbacks through one Function3, with the integer
 * kind picking the branch and the type that target is cast to. Kinds 0 and 2 run composable list
 * items by passing the incoming scope, composer and changed flags to compiled composable lambdas.
 * Kinds 3 and 4 handle a login result given as a success flag, a message and a result code. Kinds
 * 5 and above notify callback objects. A target or arguments that do not match the chosen kind
 * fail with ClassCastException when invoked.
 */
package com.soldadex.chess.activity

import actions.ActivityAction
import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.fragment.BindPhoneFragment
import com.ralbenex.accountservices.ui.fragment.FastLoginFragment
import com.ralbenex.accountservices.ui.fragment.LoginFragment
import com.ralbenex.commonbase.base.act.BaseActivity
import com.blankj.utilcode.util.e0_2
import com.soldadex.chess.R
import components.SettingItem
import login.LoginFlow

/** Several three-argument callbacks grouped in one class; [kind] selects the one that runs. */
class ChessLambdaHolder(
    val target: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Fixes kind to 5, so invoking this instance always takes the branch that treats target as
     * oa.c.
     */
    constructor(target: oa.c, other: oa.b) : this(target, 5)

    override fun invoke(first: Any?, second: Any?, third: Any?): Unit {
        when (kind) {
            0 -> {
                // The activity's string resource is read directly from target, not through
                // stringResource.
                val activity = target as BasicChessMovesActivity
                val content: @Composable LazyItemScope.() -> Unit = {
                    val text = activity.getString(R.string.sp_none)
                    Text(text = text)
                }
                // Runs the composable content through its compiled (scope, composer, changed) form
                @Suppress("UNCHECKED_CAST")
                val compiled = content as (LazyItemScope, Composer, Int) -> Unit
                // For kinds 0 and 2, the first, second and third arguments must be a
                // LazyItemScope, a Composer and an Int, in that order.
                compiled(first as LazyItemScope, second as Composer, third as Int)
            }
            1 -> {
                // Kind 1 expects a Throwable as the first argument and passes it unchanged to the
                // callback.
                val callback = target as androidx.compose.foundation.contextmenu.e
                val t = first as Throwable
                callback.invoke(t)
            }
            2 -> {
                val activity = target as Activity
                val content: @Composable LazyItemScope.() -> Unit = {
                    val storage = stringResource(R.string.sp_storage)
                    val onClick = remember(activity) { ActivityAction(activity, 5) }
                    SettingItem(
                        R.drawable.ic_setting_online_manual,
                        storage,
                        onClick
                    )
                }
                // Runs the composable content through its compiled (scope, composer, changed) form
                @Suppress("UNCHECKED_CAST")
                val compiled = content as (LazyItemScope, Composer, Int) -> Unit
                compiled(first as LazyItemScope, second as Composer, third as Int)
            }
            3 -> {
                val holder = target as e0_2
                val success = first as Boolean
                val msg = second as String
                val code = third as String
                // The holder's b_3 field must hold a BaseActivity, or the cast throws before any
                // result is handled.
                val activity = holder.b_3 as BaseActivity<*>
                // In kind 3 the message goes to s before z is called, while kind 4 calls z first
                // and s last.
                activity.s(msg)
                activity.z()
                if (!success) {
                    // Code 2201 continues with binding a phone number
                    if (code == "2201") {
                        // If holder.d is null, the safe call skips navigation and nothing further
                        // happens for code 2201.
                        val fragment = holder.d as FastLoginFragment?
                        fragment?.h0(fragment.parentFragmentManager, R.id.root_layout, BindPhoneFragment())
                    }
                } else {
                    // On success the result code is not checked, and holder.c may be null when
                    // passed on.
                    LoginFlow.onLoginSucceeded(activity, holder.c as AccountViewModel?, 6)
                }
            }
            4 -> {
                val holder = target as e0_2
                val success = first as Boolean
                val msg = second as String
                val code = third as String
                val activity = holder.b_3 as BaseActivity<*>
                activity.z()
                if (success) {
                    LoginFlow.onLoginSucceeded(activity, holder.c as AccountViewModel?, 6)
                } else if (code == "2201") {
                    val fragment = holder.d as LoginFragment?
                    fragment?.h0(fragment.parentFragmentManager, R.id.root_layout, BindPhoneFragment())
                }
                activity.s(msg)
            }
            5 -> {
                val callback = target as oa.c
                // Clears h_2 for this callback before calling g with null, so the clearing always
                // happens first.
                oa.c.h_2.set(callback, null)
                callback.g(null)
            }
            else -> {
                // Every kind outside 0 to 5 lands here, so target must be an oa.h.
                val callback = target as oa.h
                callback.c()
            }
        }
    }
}
