/*
 * Draws the information tab as a beige column below the status bar, holding a centred title and a
 * lazy list whose items ScreenBuilder fills. InformationCardContent renders one entry of
 * viewModel.informationList by its index, reading only the entry's name, date and text.
 */
package com.soldadex.chess.ui.page.information

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.ScreenBuilder
import com.soldadex.chess.activity.MainActivity
import com.soldadex.chess.viewmodel.MainViewModel

/** The information tab: the bundled articles, newest first, one card each. */
@Composable
fun Information(viewModel: MainViewModel, activity: MainActivity) {
    Column(Modifier.fillMaxSize().background(Color(0xFFF1E4CD)).statusBarsPadding()) {
        Text("资讯", Modifier.fillMaxWidth().padding(12.dp), fontSize = 18.sp, textAlign = TextAlign.Center)
        // The LazyColumn's scope is passed to whatever ScreenBuilder returns, so the list's items
        // come from there and not from this function.
        LazyColumn(Modifier.fillMaxWidth()) { ScreenBuilder(1, activity, viewModel)(this) }
    }
}

/** A card's content: the article's name, its date and the start of its text. */
@Composable
fun InformationCardContent(viewModel: MainViewModel, itemIndex: Int) {
    // itemIndex must lie within informationList; the list is read again at each composition.
    val bean = viewModel.informationList[itemIndex]
    Column(Modifier.padding(12.dp)) {
        Text(bean.name, fontSize = 16.sp, color = Color(0xFF333333))
        Text(bean.date, fontSize = 12.sp, color = Color(0xFF999999), modifier = Modifier.padding(vertical = 4.dp))
        // The text is cut to two lines with an ellipsis, so long articles keep cards of similar
        // height.
        Text(bean.text, fontSize = 14.sp, color = Color(0xFF666666), maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}
