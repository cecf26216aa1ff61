package logging

/** Whether the membership flow writes its debug traces (off). */
object LogSettings {
    val config = Config()

    class Config {
        var debug = false
        fun isDebugEnabled() = debug
    }
}
