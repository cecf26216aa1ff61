/*
 * Holds a Float, two object values and a case number so that a SuspendFunction1 can forward a
 * frame time, animation scope, draw scope or anchors config to one of four targets. The Float in
 * arg1 goes to every target uncast. The secondary constructor swaps its first two parameters into
 * the primary order and fixes caseIndex to 0.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.material.ModalBottomSheetKt
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntSize

import functions.SuspendFunction1

import kotlin.jvm.internal.z_2

class AnimationDispatchFunction(public val arg1: Float, public val arg2: Any?, public val arg3: Any?, public val caseIndex: Int) : SuspendFunction1 {
    // Always selects the UpdatableAnimationState case.
    public constructor(arg1: UpdatableAnimationState?, arg2: Float, arg3: SuspendFunction1?) : this(arg2, arg1, arg3, 0) {
    }

    /**
     * Any caseIndex outside 0 to 2 ends in the bottom-sheet anchors branch.
     */
    override fun invoke(suspendArg: Any?): Any? {
        return when(caseIndex) {
            // Case 0 casts suspendArg to a non-null Long, so a null argument fails with an
            // exception here instead of reaching the target.
            0 -> UpdatableAnimationState.b(arg2 as UpdatableAnimationState?, arg1, arg3 as SuspendFunction1?, suspendArg as Long)
            1 -> LazyLayoutScrollScopeKt.b(arg1, arg2 as z_2?, arg3 as LazyLayoutScrollScope?, suspendArg as AnimationScope?)
            2 -> AndroidCursorHandle_androidKt.a(arg1, arg2 as ImageBitmap?, arg3 as ColorFilter?, suspendArg as ContentDrawScope?)
            else -> ModalBottomSheetKt.l(arg1, arg2 as ModalBottomSheetState?, arg3 as IntSize?, suspendArg as androidx.compose.material.DraggableAnchorsConfig?)
        }
    }

}
