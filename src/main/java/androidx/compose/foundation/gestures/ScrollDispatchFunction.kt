/*
 * Gives scroll and anchored-drag code a two-argument callback backed by two captured values and a
 * case number. arg1 is typed Serializable, so whatever is stored there must implement it. The
 * secondary constructor puts its z_2 into arg1 and the AnchoredDragScope into arg2 with caseIndex
 * 3, and the final branch reads them back in that swapped order.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset

import functions.ComposableFunction2

import java.io.Serializable

import kotlin.jvm.internal.b0_2
import kotlin.jvm.internal.z_2

class ScrollDispatchFunction(public val caseIndex: Int, public val arg1: Serializable?, public val arg2: Any?) : ComposableFunction2 {
    // Always selects the anchored drag case.
    public constructor(arg1: AnchoredDragScope?, arg2: z_2?) : this(3, arg2, arg1) {
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(caseIndex) {
            // Cases 0 and 3 receive two Floats, while cases 1 and 2 receive two Offsets, so the
            // case must match what the caller passes.
            0 -> `ScrollExtensionsKt$animateScrollBy$2`.c(arg1 as z_2?, arg2 as ScrollScope?, p1 as Float?, p2 as Float?)
            1 -> `ScrollExtensionsKt$animateScrollBy$4`.c(arg1 as b0_2?, arg2 as Scroll2DScope?, p1 as Offset?, p2 as Offset?)
            2 -> `Scrollable2DKt$semanticsScrollBy$2`.c(arg1 as b0_2?, arg2 as NestedScrollScope?, p1 as Offset?, p2 as Offset?)
            else -> AnchoredDraggableKt.f(arg2 as AnchoredDragScope?, arg1 as z_2?, p1 as Float?, p2 as Float?)
        }
    }

}
