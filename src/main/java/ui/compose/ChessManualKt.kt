/*
 * Draws a shadowed, image-backed clickable tile. Its label is a narrow text column held at the
 * tile's right edge by CenterEndConstraint.
 */
package ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun ChessManual(modifier: Modifier = Modifier, @DrawableRes iconRes: Int, text: String, onClick: () -> Unit) {
    // Modifier order matters: the shadow wraps the painted image, and the click area covers the
    // whole tile.
    ConstraintLayout(modifier = modifier
        .shadow(8.dp)
        .paint(painterResource(id = iconRes))
        .clickable(indication = null, onClick = onClick, interactionSource = remember {
            MutableInteractionSource()
        })
    ) {

        val (manualText, spareRef) = createRefs()

        // Fixing the width at 32 dp forces longer text to wrap into a narrow vertical column.
        Text(text = text, modifier = Modifier
            .width(32.dp)
            .constrainAs(manualText, CenterEndConstraint),fontSize = 16.sp, textAlign = TextAlign.Center
            )

    }
}
