/*
 * Draws a contact prompt and an email line, both centred, inside a ConstraintLayout scope that the
 * caller passes in. The prompt is anchored to the parent, and the email line hangs below the
 * prompt.
 */
package com.soldadex.chess.activity

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope

class ContactTextContent(private val scope: ConstraintLayoutScope, private val onLayoutChanged: () -> Unit): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Clearing the scope before creating references stops old references from piling up when
        // the lambda is recomposed.
        scope.reset()
        val (tv1, tv2) = scope.createRefs()
        Text(
            text = "如果你遇到问题，请将问题描述、截图等信息发送至邮箱",
            modifier = with(scope) { Modifier.constrainAs(tv1, ParentAnchorConstraint) }
        )
        // Keying remember on tv1 reuses one constraint object until the reference changes.
        val tv1BottomConstraint =
            remember(tv1) { TopBelowAnchorConstraint(tv1) }
        Text(
            text = "feedback@mail.example",
            modifier = with(scope) { Modifier.constrainAs(tv2, tv1BottomConstraint) }
        )
    }
}
