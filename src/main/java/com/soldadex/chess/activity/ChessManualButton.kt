/*
 * Draws a fixed 70 by 50 dp tappable tile with a drawable background and a centred white title,
 * and hands every tap to the caller's onClick.
 */
package com.soldadex.chess.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soldadex.chess.R

@Composable
fun ChessManualButton(title: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The clickable sits before paint, and its remembered interaction source with a null
    // indication turns off any ripple or press highlight, so the background image is the only
    // thing drawn for the tile.
    Column(
        modifier = modifier
            .width(70.dp)
            .height(50.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onClick.invoke()
            }
            .paint(painterResource(R.drawable.chessmanual_bg)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = title, color = Color.White, fontSize = 14.sp)
    }
}
