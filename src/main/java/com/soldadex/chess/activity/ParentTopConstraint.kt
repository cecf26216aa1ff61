/*
 * A shared constraint block that centers an item horizontally and pins its top 8 dp below the
 * parent's top.
 */
package com.soldadex.chess.activity

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ParentTopConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(buildConstrains: ConstrainScope): Unit = with(buildConstrains) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top, 8.dp)
    }
}
