/*
 * Runs the app's main Compose screen. onCreate gets the activity-scoped MainViewModel, preloads
 * the config manager, and runs init and then an update check on every IInit service that
 * ServiceRegistry loads. After that it sets Main as the content. Main stacks three parts from top
 * to bottom: the navigation host, which starts at NavRoute.HOME and takes the leftover height; a
 * 71 dp bottom navigation bar; and an ad banner. The host and the bar get the same
 * NavHostController and view model, so they act on one navigation state. mainViewModel has to be
 * assigned before setContent, because Main reads it.
 */
package com.soldadex.chess.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.navigation.NavRoute
import app.navigation2.BottomNavigation
import com.ralbenex.accountservices.interfaces.IInit
import com.soldadex.chess.viewmodel.MainViewModel
import app.privacy.AppConfig
import me.jessyan.autosize.internal.CancelAdapt
import app.navigation.NavigationHost
import services.ServiceRegistry
import theme.AppColors
import ui.compose.AdBanner

class MainActivity : ComponentActivity(), CancelAdapt {
    /**
     * It is assigned in onCreate before setContent; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainViewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // ViewModelProvider(this) scopes the view model to this activity, so the same instance
        // survives configuration changes.
        mainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)

        AppConfig.manager.preLoad()

        // For each service, init runs before checkUpdateApp. The update callback is empty, so
        // nothing here reacts to its result.
        ServiceRegistry
            .load(IInit::class.java)
            .forEach { service: IInit ->
                service.init(this)
                // The main screen is where the app asks its modules for a newer version.
                service.checkUpdateApp(this, true) {}
            }


        setContent {
            Main()
        }
    }


    @Composable
    fun Main() {
        // rememberNavController keeps one controller across recompositions, and both the host and
        // the bar below use it.
        val navController: NavHostController = rememberNavController()

        // navigationBarsPadding keeps the bar and the banner above the system navigation bar,
        // which enableEdgeToEdge would otherwise let the content draw under.
        Column(
            Modifier.fillMaxSize().navigationBarsPadding(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {

            // 主内容区域，占据剩余空间
            NavigationHost(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                navController = navController,
                NavRoute.HOME,
                this@MainActivity,
                viewModel = mainViewModel
            )


            // 底部导航条，固定在底部
            BottomNavigation(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(71.dp)
                    .background(AppColors.bottomBarBackground),
                Modifier,
                controller = navController,
                viewModel = mainViewModel,
                list = mainViewModel.tabs
            )

            // 广告
            AdBanner()

        }


    }
}
