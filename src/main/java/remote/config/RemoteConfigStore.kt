package remote.config

import com.ralbenex.accountservices.remote.bean.UninstallMenuDiscountBean

/** What RemoteConfigImpl has loaded: the config state and the lists built from it. */
object RemoteConfigStore {
    @Volatile
    var state: RemoteConfigState? = null
    var allPds: List<String>? = null
    var prePds: List<String>? = null
    var subPds: List<String>? = null

    /** The sub-page config field asked for a channel, when it is not the channel's own name. */
    val appNameAliases: Map<String, String> = emptyMap()

    /** The rating config entries of the last good-reputation answer. */
    var remoteNoteBean: List<NoteBean.Data>? = null

    fun uninstallMenuDiscount(): UninstallMenuDiscountBean? = state?.c?.data?.uninstallMenuDiscount
}

/** Orders the Huawei product entries by their numeric sort; entries without one go last. */
class PdsComparator(private val kind: Int) : Comparator<com.ralbenex.accountservices.remote.bean.HWPdsBean> {
    override fun compare(a: com.ralbenex.accountservices.remote.bean.HWPdsBean, b: com.ralbenex.accountservices.remote.bean.HWPdsBean): Int =
        (a.sort?.toIntOrNull() ?: Int.MAX_VALUE).compareTo(b.sort?.toIntOrNull() ?: Int.MAX_VALUE)
}

/** Parses json as T, or gives null when it is not T. */
inline fun <reified T> safeFromJson(json: String?): T? = try {
    com.google.gson.Gson().fromJson<T>(json, object : com.google.gson.reflect.TypeToken<T>() {}.type)
} catch (e: Exception) {
    null
}
