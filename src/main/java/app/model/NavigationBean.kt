package app.model

import app.navigation.NavRoute

/** One bottom-bar tab: the route it opens, its label and its icons. */
class NavigationBean(route: NavRoute) {
    val destination: String = route.route
    val name: String = route.title
    val icon: Int = route.icon
    val activeIcon: Int = route.activeIcon
}
