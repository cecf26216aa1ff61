package app.privacy

/** A page pair that modules register: the main page and its companion (membership and discount, login and bind phone). */
class DualActivityConfig {
    var primaryActivity: Class<*>? = null
    var secondaryActivity: Class<*>? = null
}
