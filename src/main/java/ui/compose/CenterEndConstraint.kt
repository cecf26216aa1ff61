/*
 * Reusable constraint block that centres a reference vertically in its parent and keeps its end 20
 * dp inside the parent's end.
 */
package ui.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object CenterEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(ref.parent.top)
        ref.bottom.linkTo(ref.parent.bottom)
        ref.end.linkTo(ref.parent.end, 20.dp)
    }
}
