/*
 * Carries four captured values and a case number into a SuspendFunction1 used by content-in-view
 * animation, default fling and mouse wheel scrolling. invoke casts the values and the runtime
 * argument, then returns the target's result.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope

import coroutines.Job

import functions.SuspendFunction1

import kotlin.jvm.internal.z_2

class GestureDispatchFunction(public val arg1: Any?, public val arg2: Any?, public val arg3: Any?, public val arg4: Any?, public val caseIndex: Int) : SuspendFunction1 {
    // Always selects the mouse wheel case.
    public constructor(arg1: z_2?, arg2: MouseWheelScrollingLogic?, arg3: NestedScrollScope?, arg4: SuspendFunction1?) : this(arg1, arg2, arg4, arg3, 2) {
    }

    /**
     * The mouse wheel branch, reached by any caseIndex other than 0 or 1, reads arg4 before arg3.
     * This matches the secondary constructor, which stores the NestedScrollScope in arg4 and the
     * SuspendFunction1 in arg3.
     */
    override fun invoke(param: Any?): Any? {
        return when(caseIndex) {
            0 -> `ContentInViewNode$launchAnimation$2$1`.g(arg1 as ContentInViewNode?, arg2 as UpdatableAnimationState?, arg3 as Job?, arg4 as NestedScrollScope?, param as Float?)
            1 -> `DefaultFlingBehavior$performFling$2`.c(arg1 as z_2?, arg2 as ScrollScope?, arg3 as z_2?, arg4 as DefaultFlingBehavior?, param as AnimationScope?)
            else -> MouseWheelScrollingLogic.a(arg1 as z_2?, arg2 as MouseWheelScrollingLogic?, arg4 as NestedScrollScope?, arg3 as SuspendFunction1?, param as AnimationScope?)
        }
    }

}
