/*
 * Constraint block that centers an element horizontally in its parent and stacks it right below
 * anchorRef with no margin, the same rules as the app-name block.
 */
package com.soldadex.chess.activity

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AboutUsVersionConstraints(private val anchorRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(anchorRef.bottom)
        }
    }
}
