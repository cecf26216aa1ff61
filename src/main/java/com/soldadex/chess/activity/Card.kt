package com.soldadex.chess.activity

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.soldadex.chess.R
import com.soldadex.chess.bean.ChessManualBean
import ui.compose.ChessManual

/** One cell of a manual list: the manual's name on its card art; a tap picks it. */
@Composable
fun Card(
    bean: ChessManualBean,
    expanded: Boolean,
    selected: MutableState<Boolean>,
    onToggle: () -> Unit,
    onPick: (ChessManualBean, Boolean) -> Unit,
) {
    ChessManual(Modifier.fillMaxWidth().aspectRatio(1.4f), R.drawable.manual_card, bean.chessManualName) {
        selected.value = true
        onPick(bean, expanded)
    }
}
