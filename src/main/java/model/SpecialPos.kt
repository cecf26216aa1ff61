package model

/**
 * The position word that picks one of several same-type pieces: 前, 中, 后, or 一 to 五 counted
 * from the mover's front. NONE when the move names the piece's column instead.
 */
enum class SpecialPos {
    NONE, FRONT, MIDDLE, BACK, ONE, TWO, THREE, FOUR, FIVE
}
