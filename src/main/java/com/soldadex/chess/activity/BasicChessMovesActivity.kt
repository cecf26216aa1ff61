/*
 * Shows a fixed, scrollable page of Chinese chess rules, with a title bar that closes the page and
 * a banner pinned at the bottom. onCreate turns on edge-to-edge drawing and sets ScreenContent as
 * the Compose content, so the layout itself pads for the status and navigation bars. Each rule is
 * a literal paragraph passed to ChessRuleItem together with a mipmap resource id. The page keeps
 * no state of its own.
 */
package com.soldadex.chess.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.blankj.utilcode.util.LogUtils
import com.soldadex.chess.R
import ui.compose.AdBanner
import components.TitleBar
import me.jessyan.autosize.internal.CancelAdapt

/**
 * 用于显示象棋基本走法的页面数据
 */
class BasicChessMovesActivity:ComponentActivity(),CancelAdapt {

    /**
     *主页面渲染函数
     */
    @Composable
    fun ScreenContent(){
        // The inner Column takes weight(1f), so it gets all the height the AdBanner leaves, and
        // the banner stays at the bottom however long the list is.
        Column(modifier = Modifier.navigationBarsPadding(/*重点：填充导航条的距离*/)) {
            // enableEdgeToEdge draws behind the system bars. The status bar padding here keeps the
            // title clear of it, and the background colour extends under it. The outer Column pads
            // for the navigation bar so the list and the banner stay clear of it.
            Column(
                modifier = Modifier
                    .background(Color(0xFFF1E4CD))
                    .fillMaxWidth()
                    .weight(1f)
                    .statusBarsPadding(/*重点:填充状态栏距离*/)
            ) {
                // The trailing lambda is the click handler handed to TitleBar.
                TitleBar(Modifier,  "象棋的基本走法"){
                    // finish() ends this activity, which returns the user to whatever screen
                    // started it.
                    finish();/*销毁当前页面*/
                }
                // Items appear in the order of the calls below. Each text is a raw string, and
                // trimIndent drops its blank first and last lines and the indent common to the
                // remaining lines. In the first item, that leaves two lines with no leading
                // spaces.
                LazyColumn(){
                    /*滚动条*/
                    ChessRuleItem(
                        """
                                    象棋分为黑(将卒)，红(帅兵)双方各有16枚棋子。
                                    象棋在九条平行竖线和十条横线交叉点上进行对弈，棋就落在交叉点上。
                                """.trimIndent(),R.mipmap.img_1
                    )
                    // This string opens and closes on its own lines, so trimIndent removes both
                    // blank edge lines and no empty line is shown above or below the text.
                    ChessRuleItem(
                        """
                    帅(将)一枚,一次走一步——横向直走，竖向直走。特殊：老将不见面――若将（帅）的正前方无其他棋子，将（帅）是不可以直接面对对方的“将（帅方）”的！只要“将（帅方）”双方走棋，在对弈中能够确保不会走出“将（帅）对面”照成对方胜利即可！
                    """.trimIndent(),R.mipmap.img
                    )
                    // Here the text starts right after the opening quotes. The only line with an
                    // indent is the trailing whitespace line, which trimIndent removes.
                    ChessRuleItem(
                        """士(仕，中国特色)或者卫(中国特色)两枚,一次走一步,横向走/竖向走——出了田字以外皆可以！
                    """.trimIndent(),R.mipmap.shi
                    )
                    ChessRuleItem(
                        """相(象)两枚 一次沿格子的对角线直走一段(向中国特地，没有格子区域)如果过程中被别的棋子挡住则不能前进,这里需要注意的时相（象）是不可以过（楚河汉界）的！
                    """.trimIndent(),R.mipmap.xiang
                    )
                    ChessRuleItem(
                        """马(传,中国特色)两枚，沿格子对角线的射线方向 “R”型（日字形） 下一步走一格/掉马腿
                    """.trimIndent(),R.mipmap.img_2
                    )
                    ChessRuleItem(
                        """车(俥,中国特色)两枚，横向直走，竖向直走，无限制
                    """.trimIndent(),R.mipmap.che
                    )
                    ChessRuleItem(
                        """炮(中国特色) 两枚 横向直走，竖向直走，无限制
                    """.trimIndent(),R.mipmap.pao
                    )
                    ChessRuleItem(
                        """兵(卒，中国特色)五枚  【红方】在河界处或者未过河界时只能“前进”不能“后退”，在过了对方的河界之后才可以“横向直走”，【黑方】同红方一致，只是规则在对方而已
                    """.trimIndent(),R.mipmap.bing
                    )
                    ChessRuleItem(
                        """象棋不让子规则：玩游戏的时候，如果是高手棋友遇到了新手，同意以让子的方式对弈，保证对弈排名和降段的公平性，这样玩起来也不让新手觉着没有面子
                    """.trimIndent(),R.mipmap.img_10
                    )
                }
            }
            // Because AdBanner sits after the weighted Column in the outer Column, only the rule
            // list above it scrolls.
            AdBanner()

        }

    }

    /**
     * 初始化时被执行的函数
     *
     */
    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState) /*必须调用的系统提供的方法，不可以删除*/
        // This lets the content draw behind the system bars. The bar paddings in ScreenContent
        // then keep the title and the banner out from under them.
        enableEdgeToEdge()/*必要代码*/
        /*调用setContent*/
        setContent {
             ScreenContent()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The debug log is the only teardown work; the page holds nothing that needs releasing.
        LogUtils.d("BasicChessMovesActivity onDestroy")

    }
}
