/*
 * Wraps one captured value and a case number in a SuspendFunction1, so that click, marquee,
 * tooltip, border and scroll code can pass a one-argument callback that still sees that value.
 * invoke casts arg1 and the runtime argument for the selected case and returns the target's
 * result. Cases 0 to 5 name their targets, and any other value reaches ScrollState.e with a Float.
 */
package androidx.compose.foundation

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode

import functions.SuspendFunction1

import kotlin.jvm.internal.y_2

class ModifierDispatchFunction(public val arg1: Any?, public val caseIndex: Int) : SuspendFunction1 {
    override fun invoke(suspendArg: Any?): Any? {
        return when(caseIndex) {
            0 -> `ClickableNode$createPointerInputNodeIfNeeded$1`.a(arg1 as ClickableNode?, suspendArg as Offset?)
            // Cases 1 and 2 both target MarqueeModifierNode but capture a ContentDrawScope and a
            // Placeable respectively, so the case number, not the captured type, decides which one
            // runs.
            1 -> MarqueeModifierNode.b(arg1 as ContentDrawScope?, suspendArg as DrawScope?)
            2 -> MarqueeModifierNode.a(arg1 as Placeable?, suspendArg as Placeable.PlacementScope?)
            3 -> BasicTooltipKt.a(arg1 as BasicTooltipState?, suspendArg as DisposableEffectScope?)
            4 -> BorderModifierNode.b(arg1 as BorderModifierNode?, suspendArg as CacheDrawScope?)
            5 -> ClickableKt.a(arg1 as y_2?, suspendArg as TraversableNode?)
            else -> ScrollState.e(arg1 as ScrollState?, suspendArg as Float?)
        }
    }

}
