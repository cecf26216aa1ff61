package app.navigation

import androidx.annotation.DrawableRes
import com.soldadex.chess.R

/** The main screen's destinations: their route, the bottom bar's label and its two icons. */
enum class NavRoute(val route: String, val title: String, @DrawableRes val icon: Int, @DrawableRes val activeIcon: Int) {
    HOME("home", "首页", R.drawable.tab_home, R.drawable.tab_home_selected),
    INFORMATION("information", "资讯", R.drawable.tab_information, R.drawable.tab_information_selected),
    SETTING("setting", "设置", R.drawable.tab_setting, R.drawable.tab_setting_selected);

    val value: String get() = route
}
