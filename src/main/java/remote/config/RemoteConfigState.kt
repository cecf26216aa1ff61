package remote.config

import com.ralbenex.accountservices.remote.bean.AppConfigBean
import com.ralbenex.accountservices.remote.bean.RemoteBean
import com.tencent.mmkv.MMKV

/**
 * One init's config: the MMKV store d (the sub-page config is cached there under "config"), the
 * sub-page config b_3 and the app config c, with the two fetches that fill them.
 */
class RemoteConfigState(private val kind: Int) {
    val d: MMKV = MMKV.mmkvWithID("remote_config")
    @Volatile
    var b_3: RemoteBean? = null
    @Volatile
    var c: AppConfigBean? = null

    /** Fetches the sub-page config; a good answer replaces b_3 and the cache. Null on failure. */
    suspend fun d(appName: String, field: String): Boolean? {
        val bean = RemoteRepository.fetchSubPageConfigSuspend(appName, field)?.takeIf { it.data != null } ?: return null
        b_3 = bean
        d.encode("config", bean)
        return true
    }

    /** Fetches the app config (the uninstall-menu discount); null on failure. */
    suspend fun c(appName: String, region: String, channel: String): Boolean? {
        c = RemoteRepository.fetchAppConfigSuspend(appName, region, channel)?.takeIf { it.code == 0 } ?: return null
        return true
    }
}
