package app.privacy

/** Which vendor sign-in platforms the app offers (0 Huawei, 1 Xiaomi). */
class ConfigState(val mode: Int) {
    val platforms: MutableList<Int> = ArrayList()
}
