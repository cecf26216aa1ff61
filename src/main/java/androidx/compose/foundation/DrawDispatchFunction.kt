/*
 * Bundles three object values, one Long and a case number into a SuspendFunction1 whose invoke
 * forwards them, with the runtime argument, to one of four draw or paragraph targets. The Long in
 * arg1 is a primitive and reaches every target without a cast. The secondary constructor reorders
 * its parameters into the primary order and fixes caseIndex to 3.
 */
package androidx.compose.foundation

import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo

import functions.SuspendFunction1

import kotlin.jvm.internal.a0_2
import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.z_2

class DrawDispatchFunction(public val arg2: Any?, public val arg3: Any?, public val arg1: Long, public val arg4: Any?, public val caseIndex: Int) : SuspendFunction1 {
    // Always selects the MultiParagraph case.
    public constructor(arg1: Long, arg2: FloatArray?, arg3: a0_2?, arg4: z_2?) : this(arg2, arg3, arg1, arg4, 3) {
    }

    /**
     * Any caseIndex other than 0, 1 or 2 reaches the MultiParagraph branch, which takes the Long
     * first and receives a ParagraphInfo rather than a draw scope.
     */
    override fun invoke(param: Any?): Any? {
        return when(caseIndex) {
            0 -> BorderModifierNode.c(arg2 as Rect?, arg3 as c0_2?, arg1, arg4 as ColorFilter?, param as ContentDrawScope?)
            // Cases 1 and 2 share one slot layout (state, State, Long, Path) and differ only in
            // the type cast from arg2.
            1 -> PullRefreshIndicatorKt.c(arg2 as PullRefreshState?, arg3 as State<*>?, arg1, arg4 as Path?, param as DrawScope?)
            2 -> PullToRefreshKt.f(arg2 as FloatProducer?, arg3 as State<*>?, arg1, arg4 as Path?, param as DrawScope?)
            else -> MultiParagraph.b(arg1, arg2 as FloatArray?, arg3 as a0_2?, arg4 as z_2?, param as ParagraphInfo?)
        }
    }
}
