/*
 * Gives a clickable modifier with no ripple or press highlight.
 */
package modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** A click that shows no press indication. */
fun Modifier.noFeedbackClickable(onClick: () -> Unit): Modifier = composed {
    // composed lets remember keep one interaction source per call site across recompositions; a
    // null indication drops the visual feedback.
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}
