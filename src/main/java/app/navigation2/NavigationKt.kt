/*
 * Draws a bottom navigation bar in which each NavigationBean becomes one tappable item in a row. A
 * tap writes that item's destination into viewModel.currentPage and then asks the
 * NavHostController to navigate to it. Each item reads the same currentPage to choose its icon, so
 * that shared value is what marks the selected tab. If the controller is null, taps still update
 * currentPage but no navigation happens.
 */
package app.navigation2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.model.NavigationBean
import com.soldadex.chess.viewmodel.MainViewModel

// 底部导航栏组件
@Composable
fun BottomNavigation(
    modifier: Modifier,
    childModifier: Modifier,
    controller: NavHostController?,
    viewModel: MainViewModel,
    list: List<NavigationBean>,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each item gets weight 1f, so the row's width is split equally: with four beans, each
        // item takes a quarter. Items appear in list order, and an empty list leaves an empty row.
        list.forEach { item ->
            BottomNavigationItem(
                modifier = childModifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                controller = controller,
                viewModel = viewModel,
                bean = item
            )
        }
    }
}


@Composable
fun BottomNavigationItem(
    modifier: Modifier,
    controller: NavHostController?,
    viewModel: MainViewModel,
    bean: NavigationBean,
) {
    // The tap target is the whole column, icon and label together. It uses its own remembered
    // interaction source with no indication, so tapping shows no ripple.
    Column(
        modifier = modifier
            .padding(top = 5.dp)
            .fillMaxHeight()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // The state is written first, so the next line navigates to the newly chosen
                // destination. The value is cast to String, so a destination that is not a String
                // throws ClassCastException on tap.
                viewModel.currentPage.value = bean.destination
                controller?.navigate(viewModel.currentPage.value as String)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The activeIcon shows only when currentPage equals this bean's destination; every other
        // item shows its plain icon.
        Image(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(32.dp),
            painter = painterResource(id = if (viewModel.currentPage.value == bean.destination) bean.activeIcon else bean.icon),
            contentDescription = ""
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                // 确保所有 item 高度一致
                .height(IntrinsicSize.Min)
                .align(Alignment.CenterHorizontally),
            text = bean.name,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}
