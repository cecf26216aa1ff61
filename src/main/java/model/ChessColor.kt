package model

/** The two sides: red moves up the board, green moves down. */
enum class ChessColor {
    RED, GREEN
}
