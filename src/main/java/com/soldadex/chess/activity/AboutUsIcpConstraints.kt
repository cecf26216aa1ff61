/*
 * Constraint block that centers an element horizontally in its parent and places its top 10dp
 * below the bottom of anchorRef, leaving a gap above it.
 */
package com.soldadex.chess.activity

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AboutUsIcpConstraints(private val anchorRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(anchorRef.bottom, margin = 10.dp)
        }
    }
}
