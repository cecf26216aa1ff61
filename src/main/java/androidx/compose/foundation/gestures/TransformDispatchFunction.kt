/*
 * Holds five captured values and a case number for a SuspendFunction1 that serves mouse wheel
 * dispatch and anchored dragging. Case 0 passes all five values and a Float to the mouse wheel
 * target. Any other index passes them, with the runtime argument left uncast, to
 * AnchoredDraggableState.h.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.y_2
import kotlin.jvm.internal.z_2

import functions.SuspendFunction1

class TransformDispatchFunction(public val arg1: Any?, public val arg2: Any?, public val arg3: Any?, public val arg4: Any?, public val arg5: Any?, public val caseIndex: Int) : SuspendFunction1 {
    override fun invoke(suspendArg: Any?): Any? {
        return when(caseIndex) {
            0 -> `MouseWheelScrollingLogic$dispatchMouseWheelScroll$3`.c(arg1 as MouseWheelScrollingLogic?, arg2 as c0_2?, arg3 as z_2?, arg4 as ScrollingLogic?, arg5 as y_2?, suspendArg as Float?)
            else -> AnchoredDraggableState.h(arg1 as SuspendFunction1?, arg2 as Function0<*>?, arg3 as AnimationSpec<*>?, arg4 as DecayAnimationSpec<*>?, arg5 as SuspendFunction1?, suspendArg)
        }
    }

}
