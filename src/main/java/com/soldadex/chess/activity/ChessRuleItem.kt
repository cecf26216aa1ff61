/*
 * Adds one lazy-list item per call: a full-width column with the rule text centred above its
 * drawable, padded 16 dp on every side.
 */
package com.soldadex.chess.activity

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One rule of the basic moves: its text and its illustration. */
@Suppress("FunctionName")
fun LazyListScope.ChessRuleItem(text: String, @DrawableRes image: Int) {
    item {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text, color = Color(0xFF333333), fontSize = 15.sp)
            // With no content description, accessibility services skip the image; the 8 dp top
            // padding separates it from the text.
            Image(painterResource(image), contentDescription = null, modifier = Modifier.padding(top = 8.dp))
        }
    }
}
