/*
 * Composes one of two screens inside a ConstraintLayout scope, chosen by kind. Kind 0 lays out an
 * about screen: the app icon, name and version from AppUtils, a clickable registration line
 * handled by the activity, and a footer text. Other kinds lay out a chess manual screen with a
 * title, a two-column grid and a bottom row of action buttons.
 */
package com.soldadex.chess.activity

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.ralbenex.accountservices.ui.subscription.SubscriptionGridContent
import com.blankj.utilcode.util.AppUtils
import modifier.noFeedbackClickable

/**
 * The activity must match kind: an AboutUsActivity for kind 0 and a ChessManualActivity otherwise,
 * or the casts below throw ClassCastException.
 */
class ScreenContentLambda(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val activity: ComponentActivity,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        // Only exactly 0 selects the about screen; every other value, negatives included, takes
        // the chess manual branch.
        if (kind == 0) {
            val aboutUsActivity = activity as AboutUsActivity
            // Clears the references left by the previous composition, so createRefs starts empty
            // instead of piling up helpers on each recomposition.
            scope.reset()
            with(scope) {
                val (refCompany, refRel, refAppName, refVer, refICP) = createRefs()
                Image(
                    painter = painterResource(id = AppUtils.getAppIconId()),
                    modifier = Modifier.constrainAs(refRel, ParentFillConstraints),
                    contentDescription = null
                )
                Text(
                    text = AppUtils.getAppName(),
                    modifier = Modifier.constrainAs(
                        refAppName,
                        AboutUsAppNameConstraints(refRel)
                    ),
                )
                Text(
                    text = AppUtils.getAppVersionName(),
                    modifier = Modifier.constrainAs(refVer, AboutUsVersionConstraints(refAppName)),
                )
                // A tap on this line calls onICPClicked on the activity cast above.
                Text(
                    text = "App备案编号：粤ICP备2000000000号-1A >",
                    modifier = Modifier
                        .noFeedbackClickable { aboutUsActivity.onICPClicked() }
                        .constrainAs(refICP, AboutUsIcpConstraints(refVer)),
                )
                // Pinned to the parent's bottom on its own, apart from the chain, so it stays at
                // the foot of the layout.
                Text(
                    text = "示例工作室",
                    modifier = Modifier.constrainAs(refCompany, AboutUsCompanyConstraints),
                )
            }
        } else {
            val chessManualActivity = activity as ChessManualActivity
            scope.reset()
            with(scope) {
                val (refTitle, refChessBoard, refBottom) = createRefs()
                Text(
                    text = "棋局开始",
                    modifier = Modifier.constrainAs(refTitle, ParentTopConstraint),
                    color = Color(0xFF666666),
                    fontSize = 14.sp
                )
                // fillMaxSize(0.8f) sizes the grid to 80% of the incoming maximum width and
                // height; a 400 by 800 px bound gives 320 by 640 px.
                val gridModifier = Modifier.fillMaxSize(fraction = 0.8f)
                    .constrainAs(refChessBoard, BelowReferenceConstraint(refTitle))
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = gridModifier, // 应用修饰符
                    content = SubscriptionGridContent(chessManualActivity, 1)
                )
                Row(
                    modifier = Modifier.constrainAs(refBottom, BottomParentConstraint),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    ChessManualButton(
                        title = "开局",
                        onClick = ChessManualOpenAction(chessManualActivity)
                    )
                    ChessManualButton(
                        title = "终局",
                        onClick = ChessManualEndAction(chessManualActivity)
                    )
                    // remember keeps the play flag across recompositions of this row; it starts
                    // false.
                    val isPlay = remember { mutableStateOf(false) }
                    // The label is read from the state on every composition, so a change to isPlay
                    // swaps the button's text.
                    val buttonText = if (!isPlay.value) "播放" else "停止"
                    ChessManualButton(
                        title = buttonText,
                        onClick = ChessManualPlayAction(isPlay, chessManualActivity)
                    )
                    ChessManualButton(
                        title = "前进",
                        onClick = ChessManualNextAction(chessManualActivity)
                    )
                    ChessManualButton(
                        title = "后退",
                        onClick = ChessManualPrevAction(chessManualActivity)
                    )
                }
            }
        }
    }
}
