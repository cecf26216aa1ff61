/*
 * Shared ConstraintLayout constraints that pin a child to every parent edge, leaving a 44 dp
 * margin at the bottom.
 */
package com.soldadex.chess.activity

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

val ParentFillConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom, margin = 44.dp)
}
