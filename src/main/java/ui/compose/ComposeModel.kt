package ui.compose

import androidx.compose.runtime.Composable

/**
 * Something that draws itself in a composable slot, such as one cell of [ChineseChessboard].
 */
interface ComposeModel {
    @Composable
    fun Content()
}
