package com.soldadex.chess.ui.page.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy

import com.soldadex.chess.R
import com.soldadex.chess.activity.MainActivity
import com.soldadex.chess.viewmodel.MainViewModel

@Composable
fun Home(viewModel: MainViewModel, activity: MainActivity) {
    val imagePainter = painterResource(R.mipmap.bg)
    // paint comes before statusBarsPadding, so the background still fills the area behind the
    // status bar while the content is padded below it.
    val backgroundModifier = Modifier.fillMaxSize()
        .paint(painter = imagePainter, contentScale = ContentScale.FillBounds) //背景
        .statusBarsPadding() //沉浸式

    // Remembered so recomposition reuses the same measurer and scope. The policy and the
    // design-info semantics below must share this one measurer.
    val measurer = remember { Measurer() }
    val constraintLayoutScope = remember { ConstraintLayoutScope() }
    val reComposeState = remember { mutableStateOf(false) }
    // reComposeState lets the policy ask for a remeasure. reLayoutPage is passed to the content,
    // which lays out its constraints through it.
    val (canvasPolicy, reLayoutPage) = rememberConstraintLayoutMeasurePolicy(
        optimizationLevel = 257,
        constraintLayoutScope = constraintLayoutScope,
        remeasureRequesterState = reComposeState,
        measurer = measurer
    )

    // MultiMeasureLayout allows a child to be measured more than once, which this constraint
    // policy may do.
    @Suppress("DEPRECATION")
    MultiMeasureLayout(
        content = {
            HomeButtonsLayout(constraintLayoutScope, reLayoutPage, activity)
        },
        measurePolicy = canvasPolicy,
        modifier = backgroundModifier.semantics {
            this.designInfoProvider = measurer
        },
    )
}
