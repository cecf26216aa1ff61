/*
 * Packs up to three captured values with a case number so that one SuspendFunction1 class can
 * stand in for twelve different one-argument callbacks. The caller fixes arg1, arg2, arg3 and
 * caseIndex at construction. Each later invoke casts those values and the single runtime argument
 * to the types the chosen target expects, then returns that target's result. The fields are
 * read-only, so every call on one instance reaches the same target with the same captured values.
 * Cases 0 to 10 name their targets, and any other caseIndex, negative or above 10, falls through
 * to the PreviewAnimationClock target.
 */
package androidx.compose.foundation

import android.content.Context

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.LiveDataAdapterKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope

import coroutines.CoroutineScope

import functions.SuspendFunction1

import java.util.ArrayList

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.b0_2
import kotlin.jvm.internal.c0_2

// Forwards the argument to the lambda body selected by caseIndex.
class DispatchFunction(public val arg1: Any?, public val caseIndex: Int, public val arg2: Any?, public val arg3: Any?) : SuspendFunction1 {
    /**
     * All casts are nullable, so a null captured value or argument passes straight through, while
     * a value of the wrong type throws ClassCastException before the target runs; the result is
     * returned untyped as Any?.
     */
    override fun invoke(suspendArg: Any?): Any? {
        // For example, an instance built with caseIndex 6 always routes to LiveDataAdapterKt.b
        // with its captured LiveData, LifecycleOwner and MutableState plus the
        // DisposableEffectScope passed in.
        return when(caseIndex) {
            0 -> BasicTooltipKt.c(arg1 as String?, arg2 as CoroutineScope?, arg3 as BasicTooltipState?, suspendArg as SemanticsPropertyReceiver?)
            // Cases 1 and 2 store their values in different slots: case 1 expects a List in arg1
            // and the context in arg2, while case 2 expects the context first and an ArrayList
            // second, so construction must order the values for the case it names.
            1 -> LazyStaggeredGridMeasureKt.a(arg1 as List<*>?, arg2 as LazyStaggeredGridMeasureContext?, arg3 as LazyLayoutMeasureScope?, suspendArg as Placeable.PlacementScope?)
            2 -> LazyStaggeredGridMeasureKt.c(arg1 as LazyStaggeredGridMeasureContext?, arg2 as ArrayList<*>?, arg3 as LazyLayoutMeasureScope?, suspendArg as Placeable.PlacementScope?)
            3 -> TextFieldSelectionState.l(arg1 as b0_2?, arg2 as TextFieldSelectionState?, arg3 as b0_2?, suspendArg as Offset?)
            4 -> TextFieldSelectionStateKt.a(arg1 as Function0<*>?, arg2 as TextFieldSelectionState?, arg3 as Function0<*>?, suspendArg as Offset?)
            5 -> TextFieldSelectionState_androidKt.d(arg1 as TextFieldSelectionState?, arg2 as CoroutineScope?, arg3 as Context?, suspendArg as TextContextMenuBuilderScope?)
            6 -> LiveDataAdapterKt.b(arg1 as LiveData<*>?, arg2 as LifecycleOwner?, arg3 as MutableState<*>?, suspendArg as DisposableEffectScope?)
            // Case 7 and the final branch pass suspendArg without a cast, so their targets receive
            // it whatever its type.
            7 -> Transformations.a(arg1 as SuspendFunction1?, arg2 as c0_2?, arg3 as MediatorLiveData<*>?, suspendArg)
            8 -> LifecycleEffectKt.o(arg1 as LifecycleOwner?, arg2 as Lifecycle.Event?, arg3 as State<*>?, suspendArg as DisposableEffectScope?)
            9 -> LifecycleEffectKt.p(arg1 as LifecycleOwner?, arg2 as LifecycleStartStopEffectScope?, arg3 as SuspendFunction1?, suspendArg as DisposableEffectScope?)
            10 -> LifecycleEffectKt.l(arg1 as LifecycleOwner?, arg2 as LifecycleResumePauseEffectScope?, arg3 as SuspendFunction1?, suspendArg as DisposableEffectScope?)
            else -> PreviewAnimationClock.c(arg1 as Transition<*>?, arg2 as Function0<*>?, arg3 as PreviewAnimationClock?, suspendArg)
        }
    }

}
