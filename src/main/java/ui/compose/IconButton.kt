/*
 * Draws a clickable picture button: a Box centres the background drawable and then the label
 * drawable, so the label is painted over the background.
 */
package ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A picture button: the background art with its label art drawn on top. */
@Composable
fun IconButton(onClick: () -> Unit, @DrawableRes bgRes: Int, modifier: Modifier = Modifier, labelRes: Int) {
    // The click handler is added to the caller's modifier, so taps anywhere on the box count, not
    // only on one of the images.
    Box(modifier.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Image(painterResource(bgRes), contentDescription = null)
        Image(painterResource(labelRes), contentDescription = null)
    }
}
