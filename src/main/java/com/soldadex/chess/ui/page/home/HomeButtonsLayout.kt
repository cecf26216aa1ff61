/*
 * Draws the home screen inside a ConstraintLayout: a background box, a title banner and a title
 * image, then a column of four icon buttons below the title. Each button's click runs through
 * UiHelpers.throttleInvoke and starts an activity from the given MainActivity. Three buttons open
 * ShowChessManualActivity with a localized title extra and a type extra spelled as a
 * ChessManualType constant name. The fourth opens BasicChessMovesActivity. The buttons form a
 * vertical chain, so each button's position depends on the one linked above it.
 */
package com.soldadex.chess.ui.page.home

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.UiHelpers
import com.soldadex.chess.R
import com.soldadex.chess.activity.BasicChessMovesActivity
import com.soldadex.chess.activity.MainActivity
import com.soldadex.chess.activity.ShowChessManualActivity
import ui.compose.IconButton

@Composable
fun ConstraintLayoutScope.HomeButtonsLayout(onHelpersUpdated: () -> Unit, activity: MainActivity) {

    // These references must exist before constrainAs can link to them, and titleImage is the
    // anchor for the whole button column.
    val (backgroudBox, titleBg, titleImage) = createRefs()

    Image(painterResource(R.drawable.bg_home_box), null,
        modifier = Modifier
            .constrainAs(backgroudBox) {
                top.linkTo(parent.top, 92.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            })

    Image(painterResource(R.drawable.title_bg), "",
        modifier = Modifier
            .constrainAs(titleBg) {
                top.linkTo(backgroudBox.top)
                // The negative margin offsets the banner's end edge 11dp outward from the box's
                // end edge rather than inward.
                end.linkTo(backgroudBox.end, (-11).dp)
            })

    Image(painterResource(R.drawable.title_home), "",
        modifier = Modifier.constrainAs(titleImage) {
            // The title image sits directly under the background box, so moving the box also moves
            // every button.
            top.linkTo(backgroudBox.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        })

    // The fifth reference is created but not placed
    val (buttonMoveTheChess, buttonMiddleGame, buttonStartGame, buttonEndGame, extraRef) = createRefs()

    IconButton(
        onClick = {
            UiHelpers.throttleInvoke {
                activity.startActivity(Intent(activity, BasicChessMovesActivity::class.java))
            }
        }, R.drawable.bt_move_the_chess, modifier = Modifier.constrainAs(buttonMoveTheChess) {
            // Only the first button is tied to the title image's top, 91dp down; each later button
            // hangs 35dp below the previous one.
            top.linkTo(titleImage.top, 91.dp)
            start.linkTo(titleImage.start, 10.dp)
            end.linkTo(titleImage.end)
        }, R.mipmap.label_move)

    IconButton(
        onClick = {
            UiHelpers.throttleInvoke {
                val intent = Intent(activity, ShowChessManualActivity::class.java)
                intent.putExtra("title", UiHelpers.getStringByResId(R.string.middle_game))
                // The type extra carries the constant name MIDDLE_GAME as a plain string, not a
                // parceled ChessManualType.
                intent.putExtra("type", "MIDDLE_GAME")
                activity.startActivity(intent)
            }
        }, R.drawable.bt_middle_game, modifier = Modifier.constrainAs(buttonMiddleGame) {
            top.linkTo(buttonMoveTheChess.bottom, 35.dp)
            start.linkTo(titleImage.start, 10.dp)
            end.linkTo(titleImage.end)
        }, R.mipmap.label_middle_game)

    IconButton(
        onClick = {
            UiHelpers.throttleInvoke {

                val intent = Intent(activity, ShowChessManualActivity::class.java)
                intent.putExtra("title", UiHelpers.getStringByResId(R.string.start_game))
                intent.putExtra("type", "START_GAME")
                activity.startActivity(intent)
            }
        }, R.drawable.bt_start_game, modifier = Modifier.constrainAs(buttonStartGame) {
            // The start-game button is placed below middle game, so on screen the column runs
            // move, middle, start, end.
            top.linkTo(buttonMiddleGame.bottom, 35.dp)
            start.linkTo(titleImage.start, 10.dp)
            end.linkTo(titleImage.end)
        }, R.mipmap.label_start_game)
    IconButton(
        onClick = {
            UiHelpers.throttleInvoke {
                val intent = Intent(activity, ShowChessManualActivity::class.java)
                intent.putExtra("title", UiHelpers.getStringByResId(R.string.end_game))
                intent.putExtra("type", "END_GAME")
                activity.startActivity(intent)
            }
        }, R.drawable.bt_move_the_chess, modifier = Modifier.constrainAs(buttonEndGame) {
            // End game is the last link in the chain, so any button added below it must link to
            // buttonEndGame.bottom.
            top.linkTo(buttonStartGame.bottom, 35.dp)
            start.linkTo(titleImage.start, 10.dp)
            end.linkTo(titleImage.end)
        }, R.mipmap.label_end_game)


}
