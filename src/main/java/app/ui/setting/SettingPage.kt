/*
 * Lays out the settings screen as a tinted, full-size column that holds a centered title bar and a
 * card whose body comes from SettingCardContent. It also provides menuItem, the row composable
 * that SettingItemContent calls for each entry. A row is 55 dp high, with a leading icon, a label
 * that takes the remaining width and a trailing arrow. A tap anywhere on the row runs the supplied
 * action.
 */
package app.ui.setting

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soldadex.chess.R

@Composable
fun menuItem(
    icon: Int,
    text: String,
    action: () -> Unit
) {
    // The remembered interaction source keeps one instance per row across recompositions, because
    // a new instance on every pass would reset the row's interaction state.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp)
            // No click indication is shown
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = action
            ),
        verticalAlignment = Alignment.CenterVertically) {
        Image(
            painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
        )
        // Weight 1f gives the label whatever width the two icons leave, which pins the arrow to
        // the right edge; long labels wrap instead of pushing the arrow out.
        Text(
            text = text,
            modifier = Modifier.weight(1f)
                .padding(start = 8.dp)
        )
        Image(
            painterResource(R.drawable.ic_setting_arrow),
            contentDescription = null,
            modifier = Modifier.padding(end = 16.dp)
        )
    }
}
@Composable
fun settingScreen() {
    val context = LocalContext.current
    // LocalActivity yields a nullable Activity, and it is passed unchanged to the card content
    // together with the context.
    val activity = LocalActivity.current
    // statusBarsPadding is applied before padding(16.dp), so the 16 dp inset starts below the
    // status bar area instead of overlapping it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF1E4CD))
            .statusBarsPadding()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ){
            Text(
                text = "设置",
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
            )
        }
        // The card's content lambda runs with a ColumnScope receiver. Each time that lambda
        // composes, it builds a new SettingCardContent and invokes it with that scope.
        Card(
            modifier = Modifier
                .padding(5.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color(0xFFFFF7EA)
            ),
            content = { SettingCardContent(
                context,
                activity
            )(this) }
        )
    }
}
