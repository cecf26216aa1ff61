package registry

import accountmodule.AccountModule

/** The account modules that the application registered at start, guarded by [lock]. */
object AccountModuleRegistry {
    val lock = Any()
    val modules = HashMap<Int, AccountModule>()
}
