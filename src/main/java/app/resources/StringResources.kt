package app.resources

import com.blankj.utilcode.util.Utils

/** A string of the app by id, or [fallback] when the app has no such string. */
object StringResources {
    @JvmStatic
    fun getString(id: Int, fallback: String?): String =
        try { Utils.getApp().getString(id) } catch (e: Exception) { fallback ?: "" }
}
