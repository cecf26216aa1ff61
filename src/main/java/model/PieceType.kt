package model

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.compose.ComposeModel

/**
 * What stands on one point of the board: nothing, the mark of the last move's origin, or a piece
 * of one colour. [label] is the piece's character as the notation writes it.
 */
enum class PieceType(val label: String, val color: ChessColor?) : ComposeModel {
    NULL("", null),
    AFTER_POS("", null),
    SOLDIERS_RED("兵", ChessColor.RED),
    SOLDIERS_GREEN("卒", ChessColor.GREEN),
    CANNONS_RED("炮", ChessColor.RED),
    CANNONS_GREEN("炮", ChessColor.GREEN),
    CHARIOTS_RED("车", ChessColor.RED),
    CHARIOTS_GREEN("车", ChessColor.GREEN),
    HORSES_RED("马", ChessColor.RED),
    HORSES_GREEN("马", ChessColor.GREEN),
    ELEPHANTS_RED("相", ChessColor.RED),
    ELEPHANTS_GREEN("象", ChessColor.GREEN),
    ATTENDANTS_RED("仕", ChessColor.RED),
    ATTENDANTS_GREEN("士", ChessColor.GREEN),
    GENERALS_RED("帅", ChessColor.RED),
    GENERALS_GREEN("将", ChessColor.GREEN);

    /** A piece is a light disc with its character in its side's colour; AFTER_POS is a ring. */
    @Composable
    override fun Content() {
        Box(Modifier.aspectRatio(1f).padding(1.dp), contentAlignment = Alignment.Center) {
            when (this@PieceType) {
                NULL -> Unit
                AFTER_POS -> Box(Modifier.fillMaxSize().padding(6.dp).border(2.dp, Color(0xFF1565C0), CircleShape))
                else -> {
                    val ink = if (color == ChessColor.RED) Color(0xFFC62828) else Color(0xFF2E7D32)
                    Box(
                        Modifier.fillMaxSize().background(Color(0xFFFFF3D6), CircleShape).border(2.dp, ink, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(label, color = ink, fontSize = 16.sp)
                    }
                }
            }
        }
    }
}
