/*
 * Constraint block for ConstraintLayout that centers an element horizontally in its parent and
 * places its top directly against the bottom of anchorRef.
 */
package com.soldadex.chess.activity

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AboutUsAppNameConstraints(private val anchorRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(anchorRef.bottom)
        }
    }
}
