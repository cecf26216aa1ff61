/*
 * Shows an about screen built in Compose: a title bar with a back action, a content area filled by
 * ScreenContentLambda, and an ad banner at the bottom. Taps on the record-number line are handed
 * to OpenBeianAction.
 */
package com.soldadex.chess.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import ui.compose.AdBanner
import components.TitleBar

class AboutUsActivity : ComponentActivity(){

	@Composable
	fun MainView(){
		// enableEdgeToEdge draws under the system bars, so the padding keeps the content clear of
		// both bars.
		Column(modifier = Modifier.background(color=Color(4294042829)).fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
			// Back goes through the dispatcher, so it behaves like the system back button.
			TitleBar(Modifier, "关于我们", { onBackPressedDispatcher.onBackPressed() })
			// weight(1f) gives the content all the remaining height, which keeps AdBanner pinned
			// to the bottom.
			ConstraintLayout(modifier = Modifier.fillMaxWidth().weight(1f)) {
				ScreenContentLambda(this, {}, this@AboutUsActivity, 0)()
			}
			AdBanner()
		}
	}
	/** The record-number line opens the record lookup page in the browser. */
	fun onICPClicked() = OpenBeianAction(this).openUrl()

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		enableEdgeToEdge()
		setContent {

			MainView()

		}
	}
}
