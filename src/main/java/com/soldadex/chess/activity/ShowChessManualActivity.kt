/*
 * Shows a two-column grid of chess manuals for one category, chosen by the "type" extra, with the
 * "title" extra in a title bar and an ad banner below. onCreate maps the type to a JSON asset
 * under chess-manual/ and parses it with Gson into chessManuals. Only after that does it set the
 * content, because Main reads that list. Every grid cell keeps expanded and selected flags saved
 * per item. Picking a manual opens ChessManualActivity with it and finishes this screen. "GLOBAL"
 * and any unknown type throw before any content is set.
 */
package com.soldadex.chess.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soldadex.chess.bean.ChessManualBean
import me.jessyan.autosize.internal.CancelAdapt
import ui.compose.AdBanner
import components.TitleBar
import util.StreamUtils

class ShowChessManualActivity : ComponentActivity(), CancelAdapt {

    private var manualTitleRes:Int = 0;

    /**
     * Shown in the TitleBar; it is an empty string when the extra is missing.
     */
    private var title:String = "";
    /**
     * Only the three loading branches assign a parsed list here. The GLOBAL branch assigns an
     * empty list and then throws.
     */
    private lateinit var  chessManuals:List<ChessManualBean>;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        // Missing extras become empty strings, and an empty type falls into the else branch and
        // throws.
        title = intent.getStringExtra("title") ?: "";
        val chessManualType = intent.getStringExtra("type") ?: "";

        // Example: type "MIDDLE_GAME" loads assets/chess-manual/middle-game.json and then sets the
        // content.
        when (chessManualType) {
            "START_GAME"  -> {
                manualTitleRes = 2131558403;
                chessManuals  = getChessManualList("start-game");
                setContent { Main() }
            }

            "MIDDLE_GAME" -> {
                manualTitleRes = 2131558402;
                chessManuals  = getChessManualList("middle-game");
                setContent { Main() }
            }

            "END_GAME" -> {
                manualTitleRes = 2131558400;
                chessManuals  = getChessManualList("end-game");
                setContent { Main() }
            }

            "GLOBAL" -> {
                manualTitleRes= 2131558401;
                chessManuals = ArrayList<ChessManualBean>()
                // GLOBAL has no asset to load, so the exception leaves onCreate and no content is
                // ever set.
                throw RuntimeException("暂时没有全局棋谱");
            }

            else -> {
                manualTitleRes = 2131558402;
                throw RuntimeException("错误的参数，请检查传递的参数chessManualType");
            }
        }
    }

    // 加载象棋手册func 开始游戏(startGame) 中局战术(middleGame) 残局技巧(endGame)
    private fun getChessManualList(name: String): List<ChessManualBean> {
        // The whole asset is read as one UTF-8 string before parsing. If the asset is missing,
        // assets.open throws.
        val json:String = assets.open("chess-manual/$name.json").let {
            StreamUtils.readString(it, Charsets.UTF_8)
        }

        //转List<ChessManualBean>
        return Gson().fromJson(json, object : TypeToken<List<ChessManualBean>>() {}
                .type)
    }


    @Composable
    private fun Main() {
        // The status and navigation bar paddings keep the title bar and the banner clear of the
        // system bars, which enableEdgeToEdge draws over.
        Column(
            Modifier
                .background(Color(0xFFF1E4CD))
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(), horizontalAlignment = Alignment.Start, // 水平居左
            verticalArrangement = Arrangement.Top
        ) {

            // The title bar's back action finishes this activity.
            TitleBar(Modifier, title) {
                finish()
            }

            // weight(1f) lets the grid fill the height between the title bar and the banner.
            // rememberSaveable(filter) keys both flags to their item, so they reset when a
            // different bean fills that cell, and they survive configuration changes. The card
            // toggles expansion, and its pick callback ignores its second argument. Because
            // finish() follows ChessManualActivity.open, going back from the manual skips this
            // list.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.Companion.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(21.dp),
                verticalArrangement = Arrangement.spacedBy(21.dp),
                contentPadding = PaddingValues(22.dp),
                content = {
                    items(
                        items = chessManuals,
                        itemContent = { filter ->
                            val expanded = rememberSaveable(filter) { mutableStateOf(false) }
                            val selected = rememberSaveable(filter) { mutableStateOf(false) }

                            Card(filter, expanded.value, selected, { expanded.value = !expanded.value },
                                { chessManualBean, _ ->
                                    ChessManualActivity.open(
                                        context = this@ShowChessManualActivity,
                                        chessManualBean = chessManualBean
                                    ); finish()
                                })
                        }
                    )
                })

            // The banner sits below the weighted grid, so it always stays at the bottom.
            AdBanner()
        }
    }
}
