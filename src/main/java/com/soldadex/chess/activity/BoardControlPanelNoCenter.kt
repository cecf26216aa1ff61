package com.soldadex.chess.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * The replay board's five controls in one row at the top of the panel: reset, previous,
 * play/pause, next and end.
 */
@Composable
fun BoardControlPanelNoCenter(
    scope: ConstraintLayoutScope,
    onReset: () -> Unit,
    onPrev: () -> Unit,
    onToggle: () -> Unit,
    isPlaying: Boolean,
    onNext: () -> Unit,
    onEnd: () -> Unit,
) {
    with(scope) {
        val row = createRef()
        Row(Modifier.constrainAs(row, ParentTopConstraint), horizontalArrangement = Arrangement.Center) {
            ChessManualButton("重置", onClick = onReset)
            ChessManualButton("上一步", onClick = onPrev)
            ChessManualButton(if (isPlaying) "暂停" else "播放", onClick = onToggle)
            ChessManualButton("下一步", onClick = onNext)
            ChessManualButton("终局", onClick = onEnd)
        }
    }
}
