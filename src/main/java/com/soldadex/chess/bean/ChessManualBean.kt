/*
 * Immutable record with an index, a name, a list of move strings and the starting piece types.
 */
package com.soldadex.chess.bean

import androidx.annotation.Keep
import model.PieceType

@Keep
data class ChessManualBean(
    val index: Int,
    val chessManualName: String,
    val move: List<String>,
    val start: List<PieceType>
)
