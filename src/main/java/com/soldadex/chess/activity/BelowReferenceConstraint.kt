/*
 * Builds a ConstraintLayout constraint block that centers an item horizontally in its parent and
 * places it 8 dp below the bottom of the given reference.
 */
package com.soldadex.chess.activity

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowReferenceConstraint(
    val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(buildConstrains: ConstrainScope): Unit = with(buildConstrains) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(reference.bottom, 8.dp)
    }
}
