/*
 * Supplies the navigation graph or the information list, chosen by mode, with both sharing the
 * same activity and view model. Mode 0 registers three composable routes, each drawing its screen
 * from the shared state. Any other mode adds one lazy list item per entry in the view model's
 * information list.
 */
package app.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.setting.settingScreen
import com.soldadex.chess.ui.page.home.Home
import com.soldadex.chess.ui.page.information.Information
import com.soldadex.chess.activity.MainActivity
import com.soldadex.chess.viewmodel.MainViewModel

// mode 0 builds the navigation graph, any other mode fills the information list
class ScreenBuilder(
    private val mode: Int,
    private val activity: MainActivity,
    private val viewModel: MainViewModel,
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (mode) {
            0 -> {
                val navGraphBuilder = obj as NavGraphBuilder
                // Each route string comes from NavRoute, so the navigate calls must use the same
                // values.
                navGraphBuilder.composable(NavRoute.HOME.value) { Home(viewModel, activity) }
                navGraphBuilder.composable(NavRoute.INFORMATION.value) { Information(viewModel, activity) }
                navGraphBuilder.composable(NavRoute.SETTING.value) { settingScreen() }
            }
            else -> {
                val lazyListScope = obj as LazyListScope
                // The count is read when this lambda runs, and indices 0 to size - 1 are passed on
                // to Content.
                val size = viewModel.informationList.size
                // A new NavDestinationContent is built for each item that gets composed.
                lazyListScope.items(size) { index -> with(NavDestinationContent(activity, viewModel)) { Content(index) } }
            }
        }
    }
}
