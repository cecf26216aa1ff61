/*
 * Compose and Robolectric tests of the chess app's screens, with MainActivity launched by the
 * rule. Navigation is checked by reading the next intent Robolectric recorded from an activity,
 * not by opening the target. click() resets BaseApp.launchTime before each tap and waits for
 * Compose to settle. manuals() reads a manual list from the app's assets with Gson, so the
 * expectations use the same data the screens show. The board tests step through a parsed manual
 * and read its positions and current step.
 */
package com.soldadex.chess

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soldadex.chess.activity.AboutUsActivity
import com.soldadex.chess.activity.BasicChessMovesActivity
import com.soldadex.chess.activity.ChessManualActivity
import com.soldadex.chess.activity.HelpActivity
import com.soldadex.chess.activity.InformationActivity
import com.soldadex.chess.activity.MainActivity
import com.soldadex.chess.activity.ShowChessManualActivity
import com.soldadex.chess.activity.WebActivity
import com.soldadex.chess.bean.ChessManualBean
import model.PieceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChessScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Takes the oldest unread intent started from the main activity, so reads must match the taps
     * one for one.
     */
    private fun next(): Intent = shadowOf(rule.activity).nextStartedActivity

    private fun click(text: String) {
        BaseApp.launchTime = 0
        rule.onNodeWithText(text).performClick()
        rule.waitForIdle()
    }

    /**
     * The toast carries a custom view, so its text comes from the first TextView among that view's
     * direct children. The result is null when there is no toast, no group view or no TextView.
     */
    private fun toast(): String? =
        (ShadowToast.getLatestToast()?.view as? ViewGroup)?.let { v -> (0 until v.childCount).map { v.getChildAt(it) } }
            ?.filterIsInstance<TextView>()?.firstOrNull()?.text?.toString()

    /**
     * Reads chess-manual/<name>.json from the assets as a JSON array; the anonymous TypeToken
     * keeps the List element type for Gson.
     */
    private fun manuals(name: String): List<ChessManualBean> =
        ApplicationProvider.getApplicationContext<BaseApp>().assets.open("chess-manual/$name.json").reader().use {
            Gson().fromJson(it, object : TypeToken<List<ChessManualBean>>() {}.type)
        }

    @Test
    fun homeButtonsOpenTheMovesAndTheThreeManualLists() {
        // The first four clickable nodes of the home screen, in order: the basic moves, then the
        // three manual lists.
        val buttons = rule.onAllNodes(hasClickAction())
        val started = (0..3).map { BaseApp.launchTime = 0; buttons[it].performClick(); next() }
        assertEquals(BasicChessMovesActivity::class.java.name, started[0].component!!.className)
        // Buttons 1 to 3 carry the manual type extra, middle game first.
        assertEquals(listOf("MIDDLE_GAME", "START_GAME", "END_GAME"), started.drop(1).map { it.getStringExtra("type") })
        assertEquals(ShowChessManualActivity::class.java.name, started[3].component!!.className)
    }

    @Test
    fun bottomTabsShowInformationAndSettingsAndTheirRowsOpenTheirPages() {
        click("资讯")
        click("什么是“将军”")
        // The information row passes its own text as the page title.
        assertEquals("什么是“将军”", next().getStringExtra("title"))
        click("设置")
        click("关于我们")
        assertEquals(AboutUsActivity::class.java.name, next().component!!.className)
        click("帮助反馈")
        assertEquals(HelpActivity::class.java.name, next().component!!.className)
        click("分享")
        // Sharing goes through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, next().action)
        click("隐私政策")
        val privacy = next()
        assertEquals(WebActivity::class.java.name, privacy.component!!.className)
        assertTrue(privacy.getStringExtra("url")!!.contains("/app/privacy?name=xiangqi"))
        click("用户协议")
        assertTrue(next().getStringExtra("url")!!.contains("/app/userAgreement?name=xiangqi"))
        click("给个好评")
        // Rating opens a market URI for the app's package.
        assertEquals("market://details?id=com.soldadex.chess", next().dataString)
    }

    @Test
    fun manualListShowsItsFileAndPickingOneOpensTheBoard() {
        val intent = Intent(rule.activity, ShowChessManualActivity::class.java).putExtra("type", "END_GAME").putExtra("title", "残局")
        ActivityScenario.launch<ShowChessManualActivity>(intent).onActivity { list ->
            rule.waitForIdle()
            // Every manual name in the end-game file appears exactly once in the list.
            manuals("end-game").forEach { rule.onAllNodesWithText(it.chessManualName).assertCountEquals(1) }
            rule.onNodeWithText("马后炮").performClick()
            val board = shadowOf(list).nextStartedActivity
            assertEquals(ChessManualActivity::class.java.name, board.component!!.className)
            // The chosen manual travels as Gson JSON under the bean extra.
            assertEquals("马后炮", Gson().fromJson(board.getStringExtra("bean"), ChessManualBean::class.java).chessManualName)
        }
    }

    @Test
    fun boardStepsThroughTheMovesWithToastsAtBothEnds() {
        val bean = manuals("end-game")[0]
        val intent = Intent(rule.activity, ChessManualActivity::class.java).putExtra("bean", Gson().toJson(bean))
        ActivityScenario.launch<ChessManualActivity>(intent).onActivity { board ->
            rule.waitForIdle()
            // positions holds the start position plus one per parsed move, which gives 4 for this
            // manual.
            assertEquals(4, board.positions.size)
            click("上一步")
            // Stepping back at step 0 only shows a toast.
            assertEquals("已经是棋局开始了", toast())
            click("下一步")
            // After one step, the red chariot is at index 9 of the current position; after jumping
            // to the end, it is at index 8.
            assertEquals(PieceType.CHARIOTS_RED, board.positions[board.currentStep.intValue][9])
            click("终局")
            assertEquals(PieceType.CHARIOTS_RED, board.positions[board.currentStep.intValue][8])
            click("下一步")
            // At the last step, stepping forward only shows a toast.
            assertEquals("已经是最后一步了", toast())
            // Playing from the last move stops at once and offers play again.
            click("播放")
            // waitUntil gives playback up to 5 seconds to bring the play label back.
            rule.waitUntil(5_000) { rule.onAllNodesWithText("播放").fetchSemanticsNodes().isNotEmpty() }
            click("重置")
            assertEquals(0, board.currentStep.intValue)
            click("播放")
            // This is a real-time wait, so playback has to advance at least one step within 1.5 s.
            Thread.sleep(1500)
            assertTrue(board.currentStep.intValue >= 1)
        }
    }

    @Test
    fun anUnparseableMoveShowsTheParseError() {
        // The second move is replaced with one that can't be parsed.
        val bean = manuals("end-game")[0].copy(move = listOf("车九进四", "将5平十"))
        val intent = Intent(rule.activity, ChessManualActivity::class.java).putExtra("bean", Gson().toJson(bean))
        ActivityScenario.launch<ChessManualActivity>(intent).onActivity { board ->
            assertEquals("棋谱解析错误!", toast())
            // Parsing stops at the bad move, leaving only the start and the position after the
            // first move.
            assertEquals(2, board.positions.size)
        }
    }

    @Test
    fun aboutOpensTheRecordLookupAndHelpShowsTheContactAddress() {
        ActivityScenario.launch(AboutUsActivity::class.java).onActivity { about ->
            rule.onNodeWithText("App备案编号：粤ICP备2000000000号-1A >").performClick()
            assertEquals("https://beian.miit.gov.cn", shadowOf(about).nextStartedActivity.dataString)
        }
        ActivityScenario.launch(HelpActivity::class.java).onActivity {
            rule.onNodeWithText("feedback@mail.example").assertExists()
        }
        // The information page shows its text extra as the body.
        ActivityScenario.launch<InformationActivity>(
            Intent(rule.activity, InformationActivity::class.java).putExtra("title", "t").putExtra("text", "正文")
        ).onActivity { rule.onNodeWithText("正文").assertExists() }
    }
}
