/*
 * Draws the home page as a full-screen background image stretched to fill, with the home buttons
 * inside a ConstraintLayout. Status-bar padding is applied after painting, so the image also
 * covers the status bar area while the content sits below it.
 */
package com.soldadex.chess.ui.page.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout

import com.soldadex.chess.R
import com.soldadex.chess.activity.MainActivity
import com.soldadex.chess.viewmodel.MainViewModel

@Composable
fun Home(viewModel: MainViewModel, activity: MainActivity) {
    val imagePainter = painterResource(R.mipmap.bg)
    val backgroundModifier = Modifier.fillMaxSize()
        .paint(painter = imagePainter, contentScale = ContentScale.FillBounds) //背景
        .statusBarsPadding() //沉浸式

    ConstraintLayout(backgroundModifier) {
        HomeButtonsLayout({}, activity)
    }
}
