/*
 * Each class is a no-argument function object that changes the activity's currentStep, an index
 * into positions. Next and previous stop at the ends, open and end jump to them, and play advances
 * the step on a timer in the activity's lifecycleScope. Setting currentStep is all they do;
 * whatever reads that state redraws the board.
 */
package com.soldadex.chess.activity

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The move-list screen's controls (ScreenContentLambda): each moves the board's current step. */
class ChessManualOpenAction(private val activity: ChessManualActivity) : () -> Unit {
    override fun invoke() {
        activity.currentStep.intValue = 0
    }
}

class ChessManualEndAction(private val activity: ChessManualActivity) : () -> Unit {
    override fun invoke() {
        // With an empty positions list this sets the step to -1.
        activity.currentStep.intValue = activity.positions.size - 1
    }
}

class ChessManualNextAction(private val activity: ChessManualActivity) : () -> Unit {
    override fun invoke() {
        if (activity.currentStep.intValue < activity.positions.size - 1) activity.currentStep.intValue++
    }
}

class ChessManualPrevAction(private val activity: ChessManualActivity) : () -> Unit {
    override fun invoke() {
        if (activity.currentStep.intValue > 0) activity.currentStep.intValue--
    }
}

/** Starts or stops stepping through the moves, one every 1.5 s, until the last one. */
class ChessManualPlayAction(private val isPlay: MutableState<Boolean>, private val activity: ChessManualActivity) : () -> Unit {
    private var job: Job? = null

    override fun invoke() {
        isPlay.value = !isPlay.value
        // Cancelling first means a pause stops the pending step, and a fresh start never leaves
        // two loops running.
        job?.cancel()
        if (isPlay.value) {
            job = activity.lifecycleScope.launch {
                // From step 0 of three positions: step 1 after 1.5 s, step 2 after 3 s, then the
                // loop ends and play turns off. Started at the last step, it turns off at once.
                while (activity.currentStep.intValue < activity.positions.size - 1) {
                    delay(1500)
                    activity.currentStep.intValue++
                }
                isPlay.value = false
            }
        }
    }
}
