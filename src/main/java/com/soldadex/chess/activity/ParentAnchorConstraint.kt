/*
 * Ties a composable to all four parent edges. This centres it in the space left above a 44 dp
 * bottom margin.
 */
package com.soldadex.chess.activity

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ParentAnchorConstraint: (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom, 44.dp)
    }
}
