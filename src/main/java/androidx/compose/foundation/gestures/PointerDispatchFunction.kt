/*
 * Turns three captured values and a case number into a two-argument callback. Case 0 feeds a
 * pointer change and an Offset to the drag gesture node's target, and any other index feeds two
 * Floats to the scrollable semantics target. Casts are nullable, so a null argument passes
 * through, while a wrongly typed one throws ClassCastException.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker

import functions.ComposableFunction2

import kotlin.jvm.internal.b0_2
import kotlin.jvm.internal.z_2

class PointerDispatchFunction(public val arg1: Any?, public val caseIndex: Int, public val arg2: Any?, public val arg3: Any?) : ComposableFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(caseIndex) {
            0 -> `DragGestureNode$initializePointerInputNode$1`.c(arg1 as DragGestureNode?, arg2 as b0_2?, arg3 as VelocityTracker?, p1 as PointerInputChange?, p2 as Offset?)
            else -> `ScrollableKt$semanticsScrollBy$2`.c(arg1 as z_2?, arg2 as ScrollingLogic?, arg3 as NestedScrollScope?, p1 as Float?, p2 as Float?)
        }
    }

}
