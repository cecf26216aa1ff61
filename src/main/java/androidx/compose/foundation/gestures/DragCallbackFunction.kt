/*
 * Captures two values and a case number so that drag, transform, bring-into-view and animation
 * code can each hand a one-argument callback to suspending APIs. invoke casts the pair and the
 * runtime argument for the selected case. Cases 0 to 2 receive a drag delta, 3 and 4 an
 * AnimationScope, 5 a Throwable, and any other index a Long for UpdatableAnimationState.a.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope

import kotlin.jvm.internal.b0_2
import kotlin.jvm.internal.c0_2

import functions.SuspendFunction1

class DragCallbackFunction(public val caseIndex: Int, public val arg1: Any?, public val arg2: Any?) : SuspendFunction1 {
    override fun invoke(suspendArg: Any?): Any? {
        return when(caseIndex) {
            0 -> `Draggable2DNode$drag$2`.c(arg1 as Drag2DScope?, arg2 as Draggable2DNode?, suspendArg as DragEvent.DragDelta?)
            1 -> `DraggableNode$drag$2`.c(arg1 as DragScope?, arg2 as DraggableNode?, suspendArg as DragEvent.DragDelta?)
            2 -> `ScrollableNode$drag$2$1`.c(arg1 as NestedScrollScope?, arg2 as ScrollingLogic?, suspendArg as DragEvent.DragDelta?)
            3 -> `TransformableStateKt$animateBy$3`.c(arg1 as c0_2?, arg2 as TransformScope?, suspendArg as AnimationScope?)
            4 -> `TransformableStateKt$animatePanBy$2`.c(arg1 as b0_2?, arg2 as TransformScope?, suspendArg as AnimationScope?)
            // Here the runtime argument is a nullable Throwable, which is passed along with the
            // captured queue and request.
            5 -> BringIntoViewRequestPriorityQueue.a(arg1 as BringIntoViewRequestPriorityQueue?, arg2 as ContentInViewNode.Request?, suspendArg as Throwable?)
            else -> UpdatableAnimationState.a(arg1 as UpdatableAnimationState?, arg2 as SuspendFunction1?, suspendArg as Long?)
        }
    }

}
