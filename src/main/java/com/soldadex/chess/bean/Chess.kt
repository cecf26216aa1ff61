/*
 * Mutable record of a piece type, its colour, a start and a target position, a movement way and a
 * special position marker. Both positions default to -1.
 */
package com.soldadex.chess.bean

import androidx.annotation.Keep
import com.soldadex.chess.utils.MoveUtil.WayType
import model.ChessColor
import model.PieceType
import model.SpecialPos

@Keep
data class Chess(
    var chessPiecesType: PieceType = PieceType.NULL,
    var pos: Int = -1,
    var way: WayType = WayType.TRANSLATION,
    var targetPos: Int = -1,
    var specialChessPos: SpecialPos = SpecialPos.NONE,
    var color: ChessColor
)
