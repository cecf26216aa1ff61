package widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

/** The drawable named [name]; an empty box of the same size when there is none. */
@Composable
fun ImageIcon(name: String, modifier: Modifier = Modifier, colorFilter: ColorFilter? = null) {
    val context = LocalContext.current
    val id = context.resources.getIdentifier(name, "drawable", context.packageName)
    if (id != 0) {
        Image(painterResource(id), contentDescription = name, modifier = modifier, colorFilter = colorFilter)
    } else {
        Box(modifier)
    }
}
