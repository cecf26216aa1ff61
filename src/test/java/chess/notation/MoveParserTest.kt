/*
 * Checks MoveParser against Chinese chess notation on a 90-square board stored row by row, nine
 * squares to a row (index = row × 9 + column). Green's back rank is on row 0 and red's on row 9.
 * play folds each notation string through parseNotation and applyMove, so each move sees the board
 * the previous one returned.
 */
package chess.notation

import model.PieceType
import model.PieceType.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoveParserTest {

    /**
     * Row 2 holds green's cannons at columns 1 and 7 (19 and 25) and row 7 holds red's (64 and
     * 70); soldiers stand on the even columns of rows 3 and 6.
     */
    private fun startPosition(): List<PieceType> {
        val board = MutableList(90) { NULL }
        listOf(CHARIOTS_GREEN, HORSES_GREEN, ELEPHANTS_GREEN, ATTENDANTS_GREEN, GENERALS_GREEN,
            ATTENDANTS_GREEN, ELEPHANTS_GREEN, HORSES_GREEN, CHARIOTS_GREEN).forEachIndexed { i, p -> board[i] = p }
        listOf(CHARIOTS_RED, HORSES_RED, ELEPHANTS_RED, ATTENDANTS_RED, GENERALS_RED,
            ATTENDANTS_RED, ELEPHANTS_RED, HORSES_RED, CHARIOTS_RED).forEachIndexed { i, p -> board[81 + i] = p }
        board[19] = CANNONS_GREEN; board[25] = CANNONS_GREEN
        board[64] = CANNONS_RED; board[70] = CANNONS_RED
        for (c in 0..8 step 2) { board[27 + c] = SOLDIERS_GREEN; board[54 + c] = SOLDIERS_RED }
        return board
    }

    private fun play(board: List<PieceType>, vararg moves: String) =
        moves.fold(board) { b, m -> MoveParser.applyMove(MoveParser.parseNotation(m), b) }

    @Test
    fun replaysOpeningMovesFromTheStartPosition() {
        val start = startPosition()
        // Red counts files from its right, so file two is column 7, and 炮二平五 slides the cannon
        // along row 7 from 70 to 67. Green's 马8进7 takes the horse from 7 to 24, two rows forward
        // and one column over. 车一进一 lifts red's chariot from 89 to 80.
        val board = play(start, "炮二平五", "马8进7", "车一进一")
        assertEquals(CANNONS_RED, board[67])
        assertEquals(NULL, board[70])
        assertEquals(HORSES_GREEN, board[24])
        assertEquals(NULL, board[7])
        assertEquals(CHARIOTS_RED, board[80])
        // Only the square the last move left holds AFTER_POS: 70 and 7, vacated earlier, are NULL
        // again and just one mark exists. start[70] shows the input list is left as it was.
        assertEquals(AFTER_POS, board[89])
        assertEquals(1, board.count { it == AFTER_POS })
        assertEquals(CANNONS_RED, start[70])
    }

    @Test
    fun greenPositionWordsCountFromGreensFrontWhateverTheCount() {
        val board = MutableList(90) { NULL }
        // Three green soldiers stand on column 4, at rows 3, 5 and 6. Green moves toward higher
        // rows, so its front soldier is the one at 58, and 一卒平4 takes it to column 3, index 57.
        // 三卒进1 moves the rearmost, 31, one row forward to 40.
        board[31] = SOLDIERS_GREEN; board[49] = SOLDIERS_GREEN; board[58] = SOLDIERS_GREEN
        assertEquals(SOLDIERS_GREEN, play(board, "一卒平4")[57])
        assertEquals(SOLDIERS_GREEN, play(board, "三卒进1")[40])
        val red = MutableList(90) { NULL }
        red[31] = SOLDIERS_RED; red[49] = SOLDIERS_RED
        // Red moves toward lower rows, so of 31 and 49 its front soldier is 31, and one step
        // forward lands on 22.
        assertEquals(SOLDIERS_RED, play(red, "前兵进一")[22])
    }

    @Test(expected = Exception::class)
    fun aHorseCannotMoveSideways() {
        // A horse has no sideways 平 move; any exception from parsing or applying passes the test.
        play(startPosition(), "马二平三")
    }
}
