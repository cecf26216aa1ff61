package setup

/** The one-time set-up the base screens ask for before their first immersion bar. */
object ImmersionInit {
    private var initialized = false

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    @JvmStatic
    fun initialize() {
        initialized = true
    }
}
