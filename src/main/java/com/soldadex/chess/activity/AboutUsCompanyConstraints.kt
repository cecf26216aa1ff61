/*
 * A single shared constraint block, with no state, that centers an element horizontally and pins
 * its bottom to the parent's bottom.
 */
package com.soldadex.chess.activity

import androidx.constraintlayout.compose.ConstrainScope

object AboutUsCompanyConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
