/*
 * Renders one row of the move list grid, showing two consecutive entries of the activity's
 * chessManualBean.move list side by side. It reads the activity's currentStep state and highlights
 * the move whose index equals currentStep minus one. Whitespace is removed from each move before
 * it is displayed. The row content is built as a composable lambda and then called with the scope,
 * row index, composer and changed flags supplied by the lazy grid.
 */
package com.soldadex.chess.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.util.regex.Pattern

class MoveGridItem(val activity: ChessManualActivity) :
    Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, row: Int, composer: Composer, changed: Int): Unit {
        // Each grid row shows two moves; the current move gets a yellow background
        val content: @Composable LazyGridItemScope.(Int) -> Unit = { rowIndex ->
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Row r shows moves 2r and 2r+1; for example, row 3 shows indices 6 and 7.
                val index = rowIndex * 2
                // currentStep is one past the highlighted index: a currentStep of 7 highlights
                // index 6, which is the left cell of row 3.
                if (index == activity.currentStep.intValue - 1) {
                    // index must be within the move list, or this lookup throws.
                    val value = activity.chessManualBean.move[index]
                    // Removes every whitespace character from the move text, not only the leading
                    // and trailing ones, and the pattern is compiled again on each composition.
                    val replaceAll = Pattern.compile("\\s").matcher(value).replaceAll("")
                    Text(
                        modifier = Modifier
                            .background(color = Color.Yellow),
                        text = replaceAll,
                    )
                } else {
                    val value = activity.chessManualBean.move[index]
                    val replaceAll = Pattern.compile("\\s").matcher(value).replaceAll("")
                    Text(
                        text = replaceAll,
                    )
                }


                // The right cell is offset 20 dp from the left cell whether it is highlighted or
                // not.
                val index2 = index + 1
                // With an odd number of moves, the last row's second index equals the size, so
                // that row takes the blank branch instead of reading past the end.
                if (index2 != activity.chessManualBean.move.size) {
                    if (index2 == activity.currentStep.intValue - 1) {
                        // A currentStep of 8 highlights index 7 here, the right cell of row 3.
                        val value = activity.chessManualBean.move[index2]
                        val replaceAll = Pattern.compile("\\s").matcher(value).replaceAll("")
                        Text(
                            modifier = Modifier
                                .padding(start = 20.dp)
                                .background(color = Color.Yellow),
                            text = replaceAll,
                        )
                    } else {
                        val value = activity.chessManualBean.move[index2]
                        val replaceAll = Pattern.compile("\\s").matcher(value).replaceAll("")
                        Text(
                            text = replaceAll,
                            modifier = Modifier.padding(start = 20.dp)
                        )
                    }
                } else {
                    // An empty text with the same 20 dp start padding and 65 percent width fills
                    // the missing right cell, keeping the last row's layout close to that of full
                    // rows.
                    Text(
                        modifier = Modifier
                            .padding(start = 20.dp)
                            .fillMaxWidth(0.65f),
                        text = "",
                    )
                }
            }
        }
        // Runs the composable content through its compiled (scope, row, composer, changed) form
        @Suppress("UNCHECKED_CAST")
        val compiled = content as (LazyGridItemScope, Int, Composer, Int) -> Unit
        compiled(scope, row, composer, changed)
    }
}
