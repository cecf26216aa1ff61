/*
 * Passes a captured z_2 value, together with the pointer change and the Float delta, to the
 * horizontal drag target for case 0 and to the vertical target for any other index; a null p2
 * fails at the non-null Float cast.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerInputChange

import functions.ComposableFunction2

import kotlin.jvm.internal.z_2

class DragDeltaFunction(public val dragState: z_2?, public val caseIndex: Int) : ComposableFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(caseIndex) {
            0 -> `DragGestureDetectorKt$detectHorizontalDragGestures$5`.c(dragState, p1 as PointerInputChange?, p2 as Float)
            else -> `DragGestureDetectorKt$detectVerticalDragGestures$5`.c(dragState, p1 as PointerInputChange?, p2 as Float)
        }
    }

}
