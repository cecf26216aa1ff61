/*
 * Paints the qipan drawable as the Column's background and lays every ComposeModel of the list
 * over it in a nine-column lazy grid, where each item draws its own Content.
 */
package ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.soldadex.chess.R

/**
 * 中国象棋棋盘
 */
@Composable
fun ChineseChessboard(modifier: Modifier = Modifier, list:List<ComposeModel>) {

    Column(modifier = modifier
        .paint(painterResource(id = R.drawable.qipan))
        , verticalArrangement = Arrangement.Top
        , horizontalAlignment = Alignment.Start) {

        // Items fill row by row: index 0 is top-left and index 9 starts the second row. The
        // negative horizontal spacing pulls cells together, and the padding insets the grid from
        // the drawable's edges.
        LazyVerticalGrid(columns = GridCells.Fixed(9), modifier = Modifier.padding(start = 18.dp, top = 10.dp, end = 18.dp), verticalArrangement = Arrangement.spacedBy(2.dp), horizontalArrangement = Arrangement.spacedBy(-5.dp)) {
            itemsIndexed(list) { _, item ->
                item.Content()
            }
        }

    }
}
