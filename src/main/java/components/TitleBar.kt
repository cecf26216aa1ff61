/*
 * Draws a 44 dp full-width bar with a back icon at the start and a bold title. The caller's
 * modifier is applied before the fixed width and height.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soldadex.chess.R

/** The pages' top bar: a back arrow on the left and the title in the middle. */
@Composable
fun TitleBar(modifier: Modifier, title: String, backIconClick: () -> Unit) {
    Box(modifier.fillMaxWidth().height(44.dp)) {
        Image(
            painterResource(R.drawable.ic_back),
            contentDescription = "返回",
            modifier = Modifier.align(Alignment.CenterStart).padding(start = 16.dp).size(24.dp).clickable(onClick = backIconClick)
        )
        // The title is centred in the whole bar, not in the space after the icon, so it stays
        // centred whatever the icon's size.
        Text(title, Modifier.align(Alignment.Center), color = Color(0xFF333333), fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}
