/*
 * Centres a composable horizontally in the parent and puts its top at the given reference's
 * bottom. The bottom is left free, so the anchor alone sets its vertical place.
 */
package com.soldadex.chess.activity

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopBelowAnchorConstraint(private val anchorReference: ConstrainedLayoutReference): (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(anchorReference.bottom)
    }

}
