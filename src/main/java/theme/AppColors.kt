package theme

import androidx.compose.ui.graphics.Color

/** The app's shared colours. */
object AppColors {
    val bottomBarBackground = Color(0xFFFFF7EA)
}
