package app.privacy

/** A page that a module registers, such as settings or permissions. */
class SingleActivityConfig {
    var activityClass: Class<*>? = null
}
