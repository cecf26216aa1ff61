/*
 * Decides what a navigation destination draws: an integer code picks a full-screen page, and a
 * second extension draws one card of a lazy list. Both Content functions are member extensions, so
 * callers must bring an instance into scope with with(instance) inside the matching Compose scope.
 * The activity and view model pass unchanged to the pages, the card content and the card's click
 * action.
 */
package app.navigation

import actions.CardClickAction
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.soldadex.chess.activity.MainActivity
import com.soldadex.chess.ui.page.home.Home
import com.soldadex.chess.ui.page.information.Information
import com.soldadex.chess.ui.page.information.InformationCardContent
import com.soldadex.chess.viewmodel.MainViewModel

class NavDestinationContent(
    val destination: Int,
    val activity:MainActivity,
    val viewModel: MainViewModel,
) {
    // Destination 2 renders a single card of the information list.
    constructor(activity: MainActivity, viewModel: MainViewModel): this(2, activity, viewModel)
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry,
    ) {
        // The codes are checked one by one, so any value other than 0 or 1, such as the 2 set by
        // the secondary constructor, draws nothing here.
        val ordinal = destination.toInt()
        if (ordinal == 0) Home(viewModel, activity)
        if (ordinal == 1) Information(viewModel, activity)
    }
    /**
     * This overload ignores destination; index chooses both the card's content and what a tap acts
     * on.
     */
    @Composable
    fun LazyItemScope.Content(
        index: Int
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top) {
            // The row centres a card fixed at 343dp wide, and each tap builds a CardClickAction
            // for this item's index.
            Card(modifier = Modifier
                .width(343.dp)
                .clickable(onClick = CardClickAction(index, activity, viewModel)),
                colors = CardDefaults.cardColors(Color(0xFFFFF7EA)),
                elevation = CardDefaults.cardElevation(6.dp)
            ) { InformationCardContent(viewModel=viewModel, itemIndex= index) }
        }
    }
}
