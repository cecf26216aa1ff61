/*
 * A shared constraint block that centers an item horizontally in its parent and pins it 10 dp
 * above the parent's bottom.
 */
package com.soldadex.chess.activity

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object BottomParentConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(buildConstrains: ConstrainScope): Unit = with(buildConstrains) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom, 10.dp)
    }
}
