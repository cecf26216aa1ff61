package ui

/** Something that takes a page state by number (RestoreCoroutine's default kind). */
fun interface StateHolder {
    fun applyState(state: Int)
}
