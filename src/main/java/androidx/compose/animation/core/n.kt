/*
 * Wraps a fixed set of calls behind one ComposableFunction2 object whose behavior is chosen at
 * construction by id. The constructor stores two captured objects and an Int. invoke casts these,
 * plus its own two arguments, to the types the chosen target needs and forwards them. Ids 0 to 11
 * return whatever their target returns, and ids 12 to 15 call a function and return
 * UnitValue.INSTANCE. Any other id passes a callback to AccountViewModel.runWhenReady. A
 * mismatched captured value or argument only fails when invoke runs, as a cast exception.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.CanvasKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalContext
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaNImpl
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.tooling.CompositionDataRecord
import androidx.compose.ui.tooling.InspectableKt

import com.ralbenex.accountservices.logic.purchase.SubscriptionViewModel
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.PermissionActivity
import com.ralbenex.accountservices.ui.subscription.subscriptionManageScreen
import com.ralbenex.accountservices.ui.subscription.topBar
import com.ralbenex.commonbase.base.act.BaseActivity

import common.UnitValue

import components.itemList

import functions.ComposableFunction2
import functions.SuspendFunction1

/**
 * Dispatches to one of several composable bodies, selected by [id],
 * passing along the captured [first], [second] and [number] values.
 */
class n(
    @JvmField val first: Any?,
    @JvmField val number: Int,
    @JvmField val second: Any?,
    @JvmField val id: Int,
) : ComposableFunction2 {

    /**
     * Sets the same fields but takes second before number, so callers can supply the two captured
     * values in either order. id is always last.
     */
    constructor(first: Any?, second: Any?, number: Int, id: Int) : this(first, number, second, id)

    override fun invoke(
        arg1: Any?,
        arg2: Any?,
    ): Any? {
        // Fetched once and returned from id 12 onward, where the targets' own results are not
        // passed back.
        val unit = UnitValue.INSTANCE
        // Each branch casts first and second to its own types, so an id must always be paired with
        // matching captured values. Ids outside 0..15, negatives included, land in the else
        // branch.
        return when (id) {
            0 -> Transition.a(first as Transition<Any?>, second, number, arg1 as Composer, arg2 as Int)
            1 -> CanvasKt.c(first as Modifier, second as SuspendFunction1, number, arg1 as Composer, arg2 as Int)
            2 -> ContextMenuScope.b(first as ContextMenuScope, second as ContextMenuColors, number, arg1 as Composer, arg2 as Int)
            // Here number is passed before second, and second is not cast, unlike most other
            // cases.
            3 -> LazyLayoutItemContentFactoryKt.b(first as LazyLayoutItemProvider, number, second, arg1 as Composer, arg2 as Int)
            4 -> CompositionLocalKt.a(first as ProvidedValue<*>, second as ComposableFunction2, number, arg1 as Composer, arg2 as Int)
            5 -> CompositionLocalKt.c(first as Array<ProvidedValue<*>>, second as ComposableFunction2, number, arg1 as Composer, arg2 as Int)
            6 -> CompositionLocalKt.b(first as CompositionLocalContext, second as ComposableFunction2, number, arg1 as Composer, arg2 as Int)
            7 -> ComposableLambdaImpl.q(first as ComposableLambdaImpl, second, number, arg1 as Composer, arg2 as Int)
            // first is an Array<Any?> and second a ComposableLambdaNImpl, with number placed
            // between them in the call.
            8 -> ComposableLambdaNImpl.a(first as Array<Any?>, number, second as ComposableLambdaNImpl, arg1 as Composer, arg2 as Int)
            9 -> LocalRetainedValuesStoreKt.a(first as RetainedValuesStore, second as ComposableFunction2, number, arg1 as Composer, arg2 as Int)
            10 -> ComposeViewAdapter.k(first as ComposeViewAdapter, second as ComposableFunction2, number, arg1 as Composer, arg2 as Int)
            11 -> InspectableKt.b(first as CompositionDataRecord, second as ComposableFunction2, number, arg1 as Composer, arg2 as Int)
            12 -> {
                val model = first as SubscriptionViewModel
                val function = second as () -> Unit
                val composer = arg1 as Composer
                // This cast only checks the type. Its value is discarded, and the flags sent on
                // are rebuilt from number instead.
                arg2 as Int
                // number or 0x1 forces the lowest bit on, so 6 becomes 7 and 7 stays 7, before
                // updateChangedFlags produces the final Int argument.
                subscriptionManageScreen(
                    model,
                    function,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(number or 0x1),
                )
                unit
            }
            13 -> {
                val s = first as String
                val function = second as () -> Unit
                val composer = arg1 as Composer
                arg2 as Int
                topBar(
                    s,
                    function,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(number or 0x1),
                )
                unit
            }
            14 -> {
                val modifier = first as Modifier
                val list = second as List<*>
                val composer = arg1 as Composer
                arg2 as Int
                itemList(
                    modifier,
                    list,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(number or 0x1),
                )
                unit
            }
            15 -> {
                val activity = first as PermissionActivity
                val list = second as List<*>
                val composer = arg1 as Composer
                arg2 as Int
                val initFlag = PermissionActivity.initFlag
                // Home is called on the captured activity, with only the list and the rebuilt
                // flags as arguments.
                activity.Home(
                    list,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(number or 0x1),
                )
                unit
            }
            else -> {
                // Only this branch treats arg1 and arg2 as a Boolean and a String rather than as a
                // Composer and an Int.
                val model = first as AccountViewModel
                val activity = second as BaseActivity
                // Both casts only validate types. Neither value reaches runWhenReady.
                arg1 as Boolean
                arg2 as String
                // The callback object captures activity, number and the constant 4, and is handed
                // to runWhenReady instead of being invoked by this method.
                model.runWhenReady(androidx.compose.foundation.text.selection.n(activity, number, 4))
                unit
            }
        }
    }
}
