/*
 * Replays a recorded game. onCreate decodes a ChessManualBean from the "bean" intent extra, which
 * open writes. It then applies each move notation in turn with MoveParser, starting from the start
 * position, and stores every resulting board in positions. The UI draws positions[currentStep],
 * and every control only changes currentStep: stepping, jumping to either end, or a play toggle
 * that starts a coroutine advancing one step per second. positions must be filled before
 * setContent, because the first frame reads index 0.
 */
package com.soldadex.chess.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.soldadex.chess.bean.ChessManualBean
import ui.compose.AdBanner
import ui.compose.ChineseChessboard
import components.TitleBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CancelAdapt
import model.PieceType
import chess.notation.MoveParser
import java.util.ArrayList
import java.util.regex.Pattern

class ChessManualActivity: ComponentActivity(),CancelAdapt{

    /*棋谱*/
    lateinit var chessManualBean:ChessManualBean

    /**
     * Index i holds the board after i moves, and index 0 is the start position. The size is the
     * move count plus one when every move parses, and shorter after a parse error.
     */
    val positions= mutableStateListOf<List<PieceType>>();/*每一步*/
    /**
     * Index into positions. The prev and next guards keep it within 0..positions.size-1. positions
     * always holds at least the start board, so onEnd never sets it below 0.
     */
    val currentStep = mutableIntStateOf(0)

    /**
     * Holds the most recent autoplay coroutine so that toggling play off can cancel it.
     */
    private var playJob:Job?=null/*自动播放*/

    @Composable
    fun ScreenContent(){
        /*主界面*/
        Column(
            modifier = Modifier
                .background(Color(0xFFF1E4CD))
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            /*顶部标题*/
            TitleBar(Modifier,chessManualBean.chessManualName,backIconClick={finish()})
            /*渲染棋盘*/
            ChineseChessboard(Modifier,positions[currentStep.intValue])
            /*控制面板使用ConstraintLayout布局*/
            val modifierStyle =  Modifier
                .fillMaxWidth()
                .weight(1f);

            ConstraintLayout(
                modifier=modifierStyle,
            ) {
                /*播放状态*/
                val playingState=remember {
                    // The play flag lives in this composition and drives both the toggle button's
                    // isPlaying and the coroutine's stop condition.
                    mutableStateOf(false)
                }

                BoardControlPanelNoCenter(
                    scope = this,
                    onReset = {
                        /*重置到开始位置*/
                        currentStep.intValue=0;
                    },
                    onPrev = {
                        /*上一步*/
                        if (currentStep.intValue>0) currentStep.intValue--
                        else{ ToastUtils.showShort("已经是棋局开始了")}
                    },
                    onToggle = {
                        // 切换播放状态
                        playingState.value=!playingState.value
                        // 根据最新的播放/暂停状态执行相应的操作
                        if (playingState.value) {
                            // 启动播放
                            val job = lifecycleScope.launch(Dispatchers.IO) {
                                // Each pass either stops at the last index or advances one step
                                // and then waits 1 s. With 3 moves (size 4) from step 0, it shows
                                // steps 1, 2 and 3 at 0 s, 1 s and 2 s, and exits at 3 s. The job
                                // runs in lifecycleScope, so it is cancelled when the activity is
                                // destroyed.
                                while (true) {
                                    // Clearing playingState here also switches the panel back to
                                    // its paused look when playback reaches the end on its own.
                                    if (currentStep.intValue >= positions.size-1) { playingState.value=false; break } /*已经是最后一步，直接返回*/
                                    else  currentStep.intValue++;
                                    delay(1000)

                                }

                            }
                            playJob=job/*保持到全局*/
                        } else {
                            // 停止播放
                            playJob?.cancel()
                        }
                    },
                    isPlaying = playingState.value,
                    onNext = {
                        if(currentStep.intValue<positions.size-1) {
                            // Only advances while a later board exists; at the last index the else
                            // branch shows a toast instead.
                            currentStep.intValue++
                        }
                        else{
                            ToastUtils.showShort("已经是最后一步了")

                        }
                    },
                    onEnd = {
                        /*滑动到末端位置*/
                        currentStep.intValue=positions.size-1;
                    }
                )
            }
            AdBanner()
        }
    }


    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge();
        LogUtils.d(intent.getStringExtra("bean"));
        // The JSON was produced by open from the same class, so the field names match on both
        // sides.
        chessManualBean = Gson().fromJson<ChessManualBean>(intent.getStringExtra("bean"),ChessManualBean::class.java)
        LogUtils.d(chessManualBean.move);
        /*步骤的生成*/
        val start = chessManualBean.start; /*开始位置*/
        val move = chessManualBean.move;
        val positions1 = ArrayList<List<PieceType>>();
        positions1.add(start)/*添加开始位置*/
        var hasError = false;
         // The moves build on one another, so processing stops at the first failure. If the third
         // notation fails, positions1 keeps the start board plus two boards, and the replay ends
         // there.
         for (item in move) {
             if (hasError) break;
             try {
                 val notation = item;
                 // 空格移除
                 val pattern = Pattern.compile("\\s")
                 val matcher = pattern.matcher(notation)
                 val des = matcher.replaceAll("")
                 // 解析走法
                 val move = MoveParser.parseNotation(des)
                 // 基于最新的棋子应用走法
                 val newPosition = MoveParser.applyMove(move, positions1[positions1.size - 1]);

                 // 将新的棋子位置添加到列表中
                 positions1.add(newPosition)
             } catch (e: Exception) {
                 // hasError makes the toast appear only once, for the first bad move.
                 ToastUtils.showShort("棋谱解析错误!")
                 e.printStackTrace()
                 hasError = true

             }
        }
        // The finished list is copied into the state list in one call, before any composition
        // reads it.
        positions.addAll(positions1)
        setContent {
            ScreenContent()
        }
    }

    companion object {
        /** Opens the board on [chessManualBean], handed over as JSON in the "bean" extra. */
        fun open(context: Context, chessManualBean: ChessManualBean) {
            // The bean is serialized to JSON under the "bean" key, which onCreate reads back.
            context.startActivity(Intent(context, ChessManualActivity::class.java).putExtra("bean", Gson().toJson(chessManualBean)))
        }
    }
}
