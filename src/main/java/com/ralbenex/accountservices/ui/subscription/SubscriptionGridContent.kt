/*
 * Feeds the chess manual grid: it reads the activity's move list and emits one MoveGridItem row
 * for each pair of moves.
 */
package com.ralbenex.accountservices.ui.subscription

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import com.soldadex.chess.activity.ChessManualActivity
import com.soldadex.chess.activity.MoveGridItem

/** The move list of the manual screen's grid: one MoveGridItem row per two moves. */
class SubscriptionGridContent(private val activity: ChessManualActivity, private val kind: Int) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // This rounds up: 5 moves give (5+1)/2 = 3 rows, 4 give 2, and 0 give 0.
        val rows = (activity.chessManualBean.move.size + 1) / 2
        @Suppress("UNCHECKED_CAST")
        scope.items(rows, itemContent = MoveGridItem(activity) as @Composable LazyGridItemScope.(Int) -> Unit)
    }
}
