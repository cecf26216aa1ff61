/*
 * Hosts the app's three routes. Home and information build a NavDestinationContent with codes 0
 * and 1, and settings calls settingScreen. Navigation always starts at the home route and switches
 * screens with no enter or exit animation.
 */
package app.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.ui.setting.settingScreen
import com.soldadex.chess.activity.MainActivity
import com.soldadex.chess.viewmodel.MainViewModel

@Composable
fun NavigationHost(
    modifier: Modifier,
    navController: NavHostController,
    route: NavRoute = NavRoute.HOME,
    activity: MainActivity,
    viewModel: MainViewModel,
) {
    NavHost(
        modifier = modifier,
        navController = navController,
        startDestination = NavRoute.HOME.route,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        // The lambda's back-stack entry is handed to Content, where code 0 draws the Home page.
        composable(NavRoute.HOME.route) {
            with(NavDestinationContent(0, activity, viewModel)) { Content(it) }
        }
        composable(NavRoute.INFORMATION.route) {
            with(NavDestinationContent(1, activity, viewModel)) { Content(it) }
        }
        composable(NavRoute.SETTING.route) { settingScreen() }
    }
}
