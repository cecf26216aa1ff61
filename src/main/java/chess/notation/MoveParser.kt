/*
 * Turns a four-character Chinese move string into a Chess move description, and applies such a
 * move to a flat 90-cell board list where cell = column + row * 9. parseNotation picks the side
 * from the last character. parseMove then reads the direction, the target, and either a starting
 * column or a position word, using findPieceType and findColumnIndex to map single characters to
 * piece types and to column indices 0-8. applyMove locates the piece on a copy of the board, marks
 * the vacated cell with AFTER_POS and writes the piece at a destination computed from its type and
 * direction. Unknown characters raise Resources.NotFoundException, and impossible piece/direction
 * pairs raise MoveException.
 */
package chess.notation

import android.content.res.Resources
import com.blankj.utilcode.util.LogUtils
import com.soldadex.chess.bean.Chess
import com.soldadex.chess.utils.MoveUtil.WayType
import model.ChessColor
import model.PieceType
import model.SpecialPos
import exception.MoveException

/**
 * Holds no per-call state: every method works only on its arguments and on the three character
 * lists below.
 */
object MoveParser {

    /**
     * 红色棋子序号,从右到左
     */
    val RED_NUMERALS: java.util.ArrayList<String> = arrayListOf("九", "八", "七", "六", "五", "四", "三", "二", "一")

    /**
     * 绿色棋子列号,从左到右
     */
    val GREEN_NUMERALS: java.util.ArrayList<String> = arrayListOf("1", "2", "3", "4", "5", "6", "7", "8", "9")

    /**
     * "一" to "五" also appear in RED_NUMERALS, so findPieceType checks this list on move[0] to tell
     * a leading position word from a column. In both lists an entry's index is the board column,
     * so red "九" and green "1" both mean column 0.
     */
    val POSITION_WORDS = listOf("前", "中", "后", "一", "二", "三", "四", "五")

    /**
     * 棋盘的列从左到右为 :0-8
     */
    fun parseNotation(notation: String): Chess {
        // The last character sets the side: a Chinese numeral means red and an Arabic digit means
        // green, e.g. "炮二平五" ends in "五" and is red. An empty string throws
        // StringIndexOutOfBoundsException here, and parseMove also reads index 3, so four
        // characters are needed.
        val lastChar = notation[notation.length - 1].toString()
        return when (lastChar) {
            in RED_NUMERALS -> parseMove(this, notation[0].toString(), notation, ChessColor.RED)
            in GREEN_NUMERALS -> parseMove(this, notation[0].toString(), notation, ChessColor.GREEN)
            else -> throw Resources.NotFoundException("未能确定棋子颜色")
        }
    }

    /**
     * Returns the list index, which is the board column 0-8: red "九" gives 0 and "一" gives 8,
     * while green "1" gives 0 and "9" gives 8. For straight moves the same index encodes a step
     * count, which applyMove converts back.
     */
    fun findColumnIndex(name: String, color: ChessColor): Int {
        return when (color) {
            ChessColor.RED -> if (RED_NUMERALS.contains(name)) RED_NUMERALS.indexOf(name) else throw Resources.NotFoundException("没有在红色棋子中找到 $name")
            ChessColor.GREEN -> if (GREEN_NUMERALS.contains(name)) GREEN_NUMERALS.indexOf(name) else {
                // Logs the unmatched green character before throwing, so the bad input shows in
                // the debug log.
                LogUtils.d(name)
                throw Resources.NotFoundException("没有在绿色棋子中找到 $name")
            }
        }

    }

    /**
     * Returns a new board and leaves the passed list unchanged, but it writes chess.pos when that
     * is -1. The board holds 10 rows of 9 cells; red moves forward toward lower rows (-9 per row)
     * and green toward higher rows (+9).
     */
    fun applyMove(chess: Chess, list: List<PieceType>): ArrayList<PieceType> {

        // The copy keeps the caller's list intact; the cast works because Kotlin's toMutableList
        // returns an ArrayList.
        val board = list.toMutableList() as ArrayList<PieceType>

        //要移动的棋子
        val pos = chess.pos
        val type = chess.chessPiecesType
        val color = chess.color
        val specialPos = chess.specialChessPos
        // Collects candidate cell indices of the moving piece type, always in top-to-bottom
        // (increasing row) order.
        val toArrayList = ArrayList<Int>()

        //找到移动前的棋子下标
        val index: Int = run {
            // With a known column, the topmost match is returned at once when no position word is
            // given; otherwise every match in that column is collected for the filter below.
            if (pos != -1) {
                //找到对应列中的棋子
                for (i in 0..9) {
                    // Walks the column one row at a time, e.g. column 4 at row 2 is cell 4 + 2 * 9
                    // = 22.
                    val column = pos + i * 9
                    if (board[column] === type) {
                        toArrayList.add(column)
                        if (specialPos === SpecialPos.NONE) {
                            return@run toArrayList[0]
                        }
                    }
                }
            } else {
                //没有列号的情况,寻找对应类型的棋盘
                //每列的棋子都需要单独判断
                for (i in 0..8) {
                    //寻找列中的棋
                    var findFlag = false
                    // With no column given, the result is the leftmost column holding two or more
                    // pieces of this type, because the notation names a position only when pieces
                    // share a column.
                    for (j in 0..9) {
                        //寻找对应棋子
                        val index = i + j * 9
                        if (board[index] === type) {
                            // A column's pieces are collected only if the list was empty at its
                            // first match. Once an earlier column has left two or more entries,
                            // later columns fail both tests and add nothing.
                            if (toArrayList.size == 0 && !findFlag) {
                                //存储列中的第一个棋子
                                toArrayList.add(index)
                                //第一个棋子已经存在
                                findFlag = true
                            } else if (findFlag) {
                                //存储同列中的后续棋子
                                toArrayList.add(index)
                            }
                        }
                    }
                    //同列中少于两个该类型的棋子时重置
                    if (toArrayList.size <= 1) {
                        // Example: column 2 has one soldier at cell 29, so it is added and then
                        // cleared here. Column 6 has soldiers at 33 and 42, so the list stays [33,
                        // 42].
                        toArrayList.clear()
                    }
                }
            }
            //对找到的棋子进行过滤
            when (specialPos) {
                // Red's front is list[0], the smallest row, since red advances toward lower rows;
                // green's front is the last entry. An empty list throws IndexOutOfBoundsException
                // here rather than NotFoundException.
                SpecialPos.FRONT -> if (color === ChessColor.RED) toArrayList[0] else toArrayList[toArrayList.size - 1]
                SpecialPos.BACK -> if (color === ChessColor.RED) toArrayList[toArrayList.size - 1] else toArrayList[0]
                // With three pieces, size / 2 = 1 picks the middle one. With two pieces it also
                // picks index 1.
                SpecialPos.MIDDLE -> toArrayList[toArrayList.size / 2]
                // Red counts from the top of the list and green from its bottom, each from its
                // own front.
                SpecialPos.ONE -> if (color === ChessColor.RED) toArrayList[0] else toArrayList[toArrayList.size - 1]
                // If the list has fewer pieces than the ordinal asks for, the index is out of
                // range and IndexOutOfBoundsException is thrown.
                SpecialPos.TWO -> if (color === ChessColor.RED) toArrayList[1] else toArrayList[toArrayList.size - 2]
                SpecialPos.THREE -> if (color === ChessColor.RED) toArrayList[2] else toArrayList[toArrayList.size - 3]
                SpecialPos.FOUR -> if (color === ChessColor.RED) toArrayList[3] else toArrayList[toArrayList.size - 4]
                SpecialPos.FIVE -> if (color === ChessColor.RED) toArrayList[4] else toArrayList[toArrayList.size - 5]
                // With a column given, NONE reaches here only when that column held no piece of
                // this type.
                SpecialPos.NONE -> throw Resources.NotFoundException("找不到棋子 pos:$pos type:$type")
            }
        }

        // Fills in the column from the found cell, e.g. 42 % 9 = 6. The attendant, elephant and
        // horse branches compare targetPos with pos, so pos must be a real column before they run.
        if (chess.pos == -1) {
            chess.pos = index % 9
        }
        // The board carries at most one AFTER_POS marker. The old one is cleared before the new
        // one is set, so indexOf cannot pick up the new mark.
        val findIndex = board.indexOf(PieceType.AFTER_POS)
        if (findIndex != -1) {
            board[findIndex] = PieceType.NULL
        }
        // The origin becomes the vacated-cell marker, and each branch below overwrites the
        // destination cell, replacing whatever stood there.
        board[index] = PieceType.AFTER_POS
        when (chess.chessPiecesType) {
            PieceType.NULL, PieceType.AFTER_POS -> {

            }
            // Attendants move one row and one column at a time: -10 is up-left (-9 - 1) and -8 is
            // up-right (-9 + 1). The side is chosen by whether the target column is left of pos.
            PieceType.ATTENDANTS_RED -> {
                when (chess.way) {
                    WayType.TRANSLATION -> throw MoveException()
                    WayType.FORWARD -> if (chess.targetPos < chess.pos) {
                        board[index - 10] = PieceType.ATTENDANTS_RED
                    } else {
                        board[index - 8] = PieceType.ATTENDANTS_RED
                    }
                    WayType.BACKWARDS -> if (chess.targetPos < chess.pos) {
                        board[index + 8] = PieceType.ATTENDANTS_RED
                    } else {
                        board[index + 10] = PieceType.ATTENDANTS_RED
                    }
                }
            }
            // Mirrors red: green's forward is down the board, so forward uses +8 and +10 and
            // backward uses -10 and -8.
            PieceType.ATTENDANTS_GREEN -> {
                when (chess.way) {
                    WayType.TRANSLATION -> throw MoveException()
                    WayType.BACKWARDS -> if (chess.targetPos < chess.pos) {
                        board[index - 10] = PieceType.ATTENDANTS_GREEN
                    } else {
                        board[index - 8] = PieceType.ATTENDANTS_GREEN
                    }
                    WayType.FORWARD -> if (chess.targetPos < chess.pos) {
                        board[index + 8] = PieceType.ATTENDANTS_GREEN
                    } else {
                        board[index + 10] = PieceType.ATTENDANTS_GREEN
                    }
                }
            }
            // For straight moves, targetPos is the step count read as a red column index, so 9 -
            // targetPos recovers the number. "三" gives index 6, so 9 - 6 = 3 rows, and the piece
            // moves by 27 cells.
            PieceType.CANNONS_RED -> {
                when (chess.way) {
                    WayType.BACKWARDS -> {
                        board[index + (9 - chess.targetPos) * 9] = PieceType.CANNONS_RED
                    }
                    WayType.FORWARD -> {
                        LogUtils.d(chess.targetPos, chess)
                        board[index - (9 - chess.targetPos) * 9] = PieceType.CANNONS_RED
                    }
                    // A sideways move keeps the row and swaps the column, e.g. cell 42 lies in row
                    // 4, so rowStart is 36 and target column 2 gives cell 38.
                    WayType.TRANSLATION -> {
                        val rowStart = index / 9 * 9
                        board[rowStart + chess.targetPos] = PieceType.CANNONS_RED
                    }
                }

            }
            // A green digit's index is one less than its value, so the step count is targetPos +
            // 1, e.g. "3" gives 2 + 1 = 3 rows.
            PieceType.CANNONS_GREEN -> {
                when (chess.way) {
                    WayType.BACKWARDS -> {
                        board[index - (chess.targetPos + 1) * 9] = PieceType.CANNONS_GREEN
                    }
                    WayType.FORWARD -> {
                        board[index + (chess.targetPos + 1) * 9] = PieceType.CANNONS_GREEN
                    }
                    WayType.TRANSLATION -> {
                        val rowStart = index / 9 * 9
                        board[rowStart + chess.targetPos] = PieceType.CANNONS_GREEN
                    }
                }
            }
            // Uses the same arithmetic as the red cannon: 9 - targetPos rows for straight moves,
            // and the target column within the row for sideways moves.
            PieceType.CHARIOTS_RED -> {
                when (chess.way) {
                    WayType.BACKWARDS -> {
                        LogUtils.d(chess.targetPos)
                        board[index + (9 - chess.targetPos) * 9] = PieceType.CHARIOTS_RED
                    }
                    WayType.FORWARD -> {
                        board[index - (9 - chess.targetPos) * 9] = PieceType.CHARIOTS_RED
                    }
                    WayType.TRANSLATION -> {
                        val rowStart = index / 9 * 9
                        board[rowStart + chess.targetPos] = PieceType.CHARIOTS_RED
                    }
                }
            }
            // Uses the same arithmetic as the green cannon, with targetPos + 1 rows and forward
            // meaning down the board.
            PieceType.CHARIOTS_GREEN -> {
                when (chess.way) {
                    WayType.BACKWARDS -> board[index - (chess.targetPos + 1) * 9] = PieceType.CHARIOTS_GREEN
                    WayType.FORWARD -> board[index + (chess.targetPos + 1) * 9] = PieceType.CHARIOTS_GREEN
                    WayType.TRANSLATION -> {
                        val rowStart = index / 9 * 9
                        board[rowStart + chess.targetPos] = PieceType.CHARIOTS_GREEN
                    }
                }
            }
            // Elephants move two rows and two columns: -20 is -18 - 2 (up-left) and -16 is -18 + 2
            // (up-right). A sideways move is rejected.
            PieceType.ELEPHANTS_RED -> {
                when (chess.way) {
                    WayType.FORWARD -> if (chess.targetPos < chess.pos) {
                        board[index - 20] = PieceType.ELEPHANTS_RED
                    } else {
                        board[index - 16] = PieceType.ELEPHANTS_RED
                    }
                    WayType.BACKWARDS -> if (chess.targetPos < chess.pos) {
                        board[index + 16] = PieceType.ELEPHANTS_RED
                    } else {
                        board[index + 20] = PieceType.ELEPHANTS_RED
                    }
                    WayType.TRANSLATION -> throw MoveException()
                }
            }
            // Mirrors red, with forward going down the board: +16 goes left and +20 goes right.
            PieceType.ELEPHANTS_GREEN -> {
                when (chess.way) {
                    WayType.FORWARD -> if (chess.targetPos < chess.pos) {
                        board[index + 16] = PieceType.ELEPHANTS_GREEN
                    } else {
                        board[index + 20] = PieceType.ELEPHANTS_GREEN
                    }
                    WayType.BACKWARDS -> if (chess.targetPos < chess.pos) {
                        board[index - 20] = PieceType.ELEPHANTS_GREEN
                    } else {
                        board[index - 16] = PieceType.ELEPHANTS_GREEN
                    }
                    WayType.TRANSLATION -> throw MoveException()
                }
            }
            // A straight general move is one row whatever targetPos says; only a sideways move
            // uses targetPos, as a column.
            PieceType.GENERALS_RED -> {
                when (chess.way) {
                    WayType.TRANSLATION -> {
                        val rowStart = index / 9 * 9
                        board[rowStart + chess.targetPos] = PieceType.GENERALS_RED
                    }
                    WayType.BACKWARDS -> board[index + 9] = PieceType.GENERALS_RED
                    WayType.FORWARD -> board[index - 9] = PieceType.GENERALS_RED
                }
            }
            // Green's forward is +9 and backward is -9, the reverse of red.
            PieceType.GENERALS_GREEN -> {
                when (chess.way) {
                    WayType.TRANSLATION -> {
                        val rowStart = index / 9 * 9
                        board[rowStart + chess.targetPos] = PieceType.GENERALS_GREEN
                    }
                    WayType.BACKWARDS -> board[index - 9] = PieceType.GENERALS_GREEN
                    WayType.FORWARD -> board[index + 9] = PieceType.GENERALS_GREEN
                }
            }
            // The column difference picks the horse's shape. A difference of 1 means two rows and
            // one column (+17 = 18 - 1 going left), and 2 means one row and two columns (+7 = 9 -
            // 2). Any other difference, including 0, throws MoveException.
            PieceType.HORSES_RED -> {
                when (chess.way) {
                    WayType.TRANSLATION -> throw MoveException()
                    WayType.BACKWARDS -> if (chess.targetPos < chess.pos) {
                        if (chess.pos - chess.targetPos == 1) {
                            board[index + 17] = PieceType.HORSES_RED
                        } else if (chess.pos - chess.targetPos == 2) {
                            board[index + 7] = PieceType.HORSES_RED
                        } else throw MoveException()
                    } else {
                        if (chess.targetPos - chess.pos == 1) {
                            board[index + 19] = PieceType.HORSES_RED
                        } else if (chess.targetPos - chess.pos == 2) {
                            board[index + 11] = PieceType.HORSES_RED
                        } else throw MoveException("chess $chess")
                    }
                    // Forward for red reuses the backward shapes negated: -19 and -11 go left, -17
                    // and -7 go right.
                    WayType.FORWARD -> if (chess.targetPos < chess.pos) {
                        if (chess.pos - chess.targetPos == 1) {
                            board[index - 19] = PieceType.HORSES_RED
                        } else if (chess.pos - chess.targetPos == 2) {
                            board[index - 11] = PieceType.HORSES_RED
                        } else throw MoveException()
                    } else {
                        if (chess.targetPos - chess.pos == 1) {
                            board[index - 17] = PieceType.HORSES_RED
                        } else if (chess.targetPos - chess.pos == 2) {
                            board[index - 7] = PieceType.HORSES_RED
                        } else throw MoveException()
                    }
                }
            }
            // Green forward goes down the board, so it uses the same positive offsets as red's
            // backward move.
            PieceType.HORSES_GREEN -> {
                when (chess.way) {
                    WayType.TRANSLATION -> throw MoveException()
                    WayType.FORWARD -> if (chess.targetPos < chess.pos) {
                        if (chess.pos - chess.targetPos == 1) {
                            board[index + 17] = PieceType.HORSES_GREEN
                        } else if (chess.pos - chess.targetPos == 2) {
                            board[index + 7] = PieceType.HORSES_GREEN
                        } else throw MoveException(chess.toString())
                    } else {
                        if (chess.targetPos - chess.pos == 1) {
                            board[index + 19] = PieceType.HORSES_GREEN
                        } else if (chess.targetPos - chess.pos == 2) {
                            board[index + 11] = PieceType.HORSES_GREEN
                        } else throw MoveException(chess.toString())
                    }
                    // Green backward goes up the board and uses red's forward offsets, with the
                    // same checks on the column difference.
                    WayType.BACKWARDS -> if (chess.targetPos < chess.pos) {
                        if (chess.pos - chess.targetPos == 1) {
                            board[index - 19] = PieceType.HORSES_GREEN
                        } else if (chess.pos - chess.targetPos == 2) {
                            board[index - 11] = PieceType.HORSES_GREEN
                        } else throw MoveException()
                    } else {
                        if (chess.targetPos - chess.pos == 1) {
                            board[index - 17] = PieceType.HORSES_GREEN
                        } else if (chess.targetPos - chess.pos == 2) {
                            board[index - 7] = PieceType.HORSES_GREEN
                        } else throw MoveException()
                    }
                }
            }
            // Red soldiers step one row (-9 forward) or move sideways to targetPos in the same
            // row.
            PieceType.SOLDIERS_RED -> {
                when (chess.way) {
                    WayType.TRANSLATION -> {
                        val rowStart = index / 9 * 9
                        board[rowStart + chess.targetPos] = PieceType.SOLDIERS_RED
                    }
                    WayType.BACKWARDS -> board[index + 9] = PieceType.SOLDIERS_RED
                    WayType.FORWARD -> board[index - 9] = PieceType.SOLDIERS_RED
                }
            }
            // Green soldiers step +9 forward and -9 backward, or move sideways within their row.
            PieceType.SOLDIERS_GREEN -> {
                when (chess.way) {
                    WayType.TRANSLATION -> {
                        val rowStart = index / 9 * 9
                        board[rowStart + chess.targetPos] = PieceType.SOLDIERS_GREEN
                    }
                    WayType.BACKWARDS -> board[index - 9] = PieceType.SOLDIERS_GREEN
                    WayType.FORWARD -> board[index + 9] = PieceType.SOLDIERS_GREEN
                }
            }
        }

        // The piece-type branches above leave pos, targetPos and way unchanged, so a caller can
        // still read them from chess.
        return board
    }

    /**
     * Fixed layout: move[2] is the direction character, matched against each WayType's moveName,
     * and move[3] is the target column or step count. The first character decides whether the
     * piece is named by a position word or by name plus column.
     */
    fun parseMove(finderUtil: MoveParser, firstChar: String, move: String, color: ChessColor): Chess {
        val chess = Chess(color = color)
        val symbol = move[2].toString()
        chess.way = when (symbol) {
            WayType.FORWARD.moveName -> WayType.FORWARD
            WayType.BACKWARDS.moveName -> WayType.BACKWARDS
            WayType.TRANSLATION.moveName -> WayType.TRANSLATION
            else -> throw Resources.NotFoundException("没有找到该移动方式")
        }
        // This is read before the piece type is known, so an unknown target character throws even
        // if the rest is valid.
        chess.targetPos = findColumnIndex(move[3].toString(), color)//目标列
        // The position-word branches set specialChessPos and take the piece from move[1]. They
        // leave pos unset, so applyMove searches the board for the column.
        return when (firstChar) {
            "一" -> {
                chess.specialChessPos = SpecialPos.ONE
                chess.chessPiecesType = findPieceType(move[1].toString(), move, color)
                chess
            }
            "二" -> {
                chess.specialChessPos = SpecialPos.TWO
                chess.chessPiecesType = findPieceType(move[1].toString(), move, color)
                chess
            }
            "三" -> {
                chess.specialChessPos = SpecialPos.THREE
                chess.chessPiecesType = findPieceType(move[1].toString(), move, color)
                chess
            }
            "四" -> {
                chess.specialChessPos = SpecialPos.FOUR
                chess.chessPiecesType = findPieceType(move[1].toString(), move, color)
                chess
            }
            "五" -> {
                chess.specialChessPos = SpecialPos.FIVE
                chess.chessPiecesType = findPieceType(move[1].toString(), move, color)
                chess
            }
            "前" -> {
                chess.specialChessPos = SpecialPos.FRONT
                chess.chessPiecesType = findPieceType(move[1].toString(), move, color)
                chess
            }
            "中" -> {
                chess.specialChessPos = SpecialPos.MIDDLE
                chess.chessPiecesType = findPieceType(move[1].toString(), move, color)
                chess
            }
            "后" -> {
                chess.specialChessPos = SpecialPos.BACK
                chess.chessPiecesType = findPieceType(move[1].toString(), move, color)
                chess
            }
            else -> {
                // The piece name comes first and its column second. For "炮二平五" this gives
                // CANNONS_RED, pos = index of "二" = 7, and targetPos = 4.
                chess.chessPiecesType = findPieceType(move[0].toString(), move, color)
                chess.pos = findColumnIndex(move[1].toString(), color)
                chess
            }
        }
    }

    /**
     * 区分前兵和后兵
     */
    fun findPieceType(name: String, move: String, color: ChessColor): PieceType {
        // This test can only pass on calls from the position-word branches, because the other
        // branch is reached only when move[0] is not a position word. For example, red "前三进一" has
        // a numeral in move[1], so the piece is taken to be a soldier.
        when (color) {
            ChessColor.RED -> if (name in RED_NUMERALS && move[0].toString() in POSITION_WORDS) {
                return PieceType.SOLDIERS_RED
            }
            ChessColor.GREEN -> if (name in GREEN_NUMERALS && move[0].toString() in POSITION_WORDS) {
                return PieceType.SOLDIERS_GREEN
            }
        }

        // 炮, 车 and 马 are shared by both sides, so the colour alone decides which PieceType is
        // returned.
        return when (color) {
            ChessColor.RED -> when (name) {
                "兵" -> PieceType.SOLDIERS_RED
                "炮" -> PieceType.CANNONS_RED
                "车" -> PieceType.CHARIOTS_RED
                "马" -> PieceType.HORSES_RED
                "相" -> PieceType.ELEPHANTS_RED
                "仕" -> PieceType.ATTENDANTS_RED
                "帅" -> PieceType.GENERALS_RED
                else -> throw Resources.NotFoundException("没有匹配的棋子")
            }
            ChessColor.GREEN -> when (name) {
                "卒" -> PieceType.SOLDIERS_GREEN
                "炮" -> PieceType.CANNONS_GREEN
                "车" -> PieceType.CHARIOTS_GREEN
                "马" -> PieceType.HORSES_GREEN
                "象" -> PieceType.ELEPHANTS_GREEN
                "士" -> PieceType.ATTENDANTS_GREEN
                "将" -> PieceType.GENERALS_GREEN
                else -> throw Resources.NotFoundException("没有匹配的棋子")
            }
        }
    }
}
