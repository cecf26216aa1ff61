/*
 * Answers config queries from RemoteConfigStore by reading its state's b_3 as a RemoteBean and its
 * c as an AppConfigBean, returning null or a default when either is absent. init has to run first:
 * it installs a new state and fills b_3 from the MMKV entry "config". It then calls the state's c
 * and d on the IO dispatcher and reports c's result. Product id lists are built on first read and
 * kept in the store, and initGoodReputation fetches review data on its own path.
 */
package remote.config

import com.ralbenex.accountservices.interfaces.IRemoteConfig
import com.ralbenex.accountservices.remote.bean.AppConfigBean
import com.ralbenex.accountservices.remote.bean.HWPdsBean
import com.ralbenex.accountservices.remote.bean.RemoteBean
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoteConfigImpl : IRemoteConfig {

    override val baseRoot: String? get() =
        (RemoteConfigStore.state?.b_3 as RemoteBean?)?.data?.baseRoot

    /**
     * Merges subPds then prePds, sorts them with PdsComparator(0) and keeps the non-null product
     * ids. If the merge has no items, allPds stays null and is rebuilt on the next read; once a
     * list is stored, it is returned as is.
     */
    override val hwAllPds: List<String>? get() {
        if (RemoteConfigStore.allPds == null) {
            val list = ArrayList<HWPdsBean>()
            (RemoteConfigStore.state?.b_3 as RemoteBean?)?.data?.memUIConfig
                ?.huaweiProductConfig?.subPds?.let { list.addAll(it) }
            (RemoteConfigStore.state?.b_3 as RemoteBean?)?.data?.memUIConfig
                ?.huaweiProductConfig?.prePds?.let { list.addAll(it) }
            if (list.isNotEmpty()) {
                RemoteConfigStore.allPds = list.sortedWith(PdsComparator(0)).mapNotNull { it.product_id }
            }
        }
        return RemoteConfigStore.allPds
    }

    override val isQueryAppConfig: Boolean get() = (RemoteConfigStore.state?.c as AppConfigBean?) != null

    /**
     * Unlike hwAllPds, an empty prePds list is stored and returned as empty. Only a missing list
     * stays null and is retried on the next read.
     */
    override val hwPrePds: List<String>? get() {
        if (RemoteConfigStore.prePds == null) {
            RemoteConfigStore.prePds = (RemoteConfigStore.state?.b_3 as RemoteBean?)?.data?.memUIConfig
                ?.huaweiProductConfig?.prePds?.sortedWith(PdsComparator(1))?.mapNotNull { it.product_id }
        }
        return RemoteConfigStore.prePds
    }

    override val hwSubPds: List<String>? get() {
        if (RemoteConfigStore.subPds == null) {
            RemoteConfigStore.subPds = (RemoteConfigStore.state?.b_3 as RemoteBean?)?.data?.memUIConfig
                ?.huaweiProductConfig?.subPds?.sortedWith(PdsComparator(2))?.mapNotNull { it.product_id }
        }
        return RemoteConfigStore.subPds
    }

    /**
     * Without config these getters default to no login gate, a visible back button and an autoOpen
     * of -1.
     */
    override val loginBeforeMemPage: Boolean get() {
        return (RemoteConfigStore.state?.b_3 as RemoteBean?)?.data?.memUIConfig?.loginBeforeMemPage ?: false
    }

    override val memBackBtnVisible: Boolean get() =
        (RemoteConfigStore.state?.b_3 as RemoteBean?)?.data?.memUIConfig?.backBtnVisible ?: true

    override val memAutoOpen: Int get() =
        (RemoteConfigStore.state?.b_3 as RemoteBean?)?.data?.memUIConfig?.autoOpen ?: -1


    override fun init(
        appName: String,
        channelName: String,
        isDomestic: Boolean,
        scope: CoroutineScope,
        callBack: (status: Boolean) -> Unit
    ) {

        // The state is published before any network step, so getters already read the b_3 restored
        // from disk.
        val state = RemoteConfigState(1)
        RemoteConfigStore.state = state
        state.b_3 = (state.d as MMKV).decodeParcelable("config", RemoteBean::class.java)
        scope.launch(Dispatchers.IO) {
            // Re-reads the store instead of capturing state, so a cleared state skips the call.
            // The channel is looked up in appNameAliases and used unchanged when it has no alias.
            suspend fun onMemPage(): Boolean? {
                // Returns null if the state was cleared meanwhile.
                val current = RemoteConfigStore.state ?: return null
                @Suppress("LocalVariableName")
                val _appName = RemoteConfigStore.appNameAliases[channelName] ?: channelName

                return current.d(appName, _appName)
            }

            suspend fun onConfig(): Boolean? {
                return RemoteConfigStore.state?.c(
                    appName, if (isDomestic) "domestic" else "foreign", channelName
                )
            }

            // Only onConfig's result reaches the callback; a null result, as when no state exists,
            // becomes false.
            val status = onConfig()
            onMemPage()
            callBack(status ?: false)

        }
    }

    override fun initGoodReputation(appName: String, scope: CoroutineScope, callBack: (status: List<NoteBean.Data>?) -> Unit) {
        scope.launch(Dispatchers.IO) {

            suspend fun onGoodReputation():List<NoteBean.Data>? {
                // runCatching hides network and parse failures. Because the store value is cleared
                // first, a failed call, a false flag or a missing data field all report null. The
                // data field is itself a string holding the JSON list, which safeFromJson parses a
                // second time.
                runCatching {
                    RemoteConfigStore.remoteNoteBean = null
                    RemoteRepository
                        .fetchGoodReputationSuspend(appName)?.also {
                            val jsonObject =  JsonParser.parseString(it.string()).asJsonObject
                            if(jsonObject.get("flag")?.asBoolean == true) {
                                jsonObject.get("data").let {
                                    RemoteConfigStore.remoteNoteBean =  safeFromJson<List<NoteBean.Data>>(it.asString)
                                }
                            }
                            Unit
                        }
                }
                return RemoteConfigStore.remoteNoteBean
            }

            callBack(onGoodReputation())

        }
    }

    /**
     * Each discount getter calls uninstallMenuDiscount() again on every read.
     */
    override val isUninstallMenuDiscount: Boolean get() = RemoteConfigStore.uninstallMenuDiscount() != null

    override val uninstallMenuDiscountProductId: String? get() = RemoteConfigStore.uninstallMenuDiscount()?.discountProductId

    override val uninstallMenuDiscount: String? get() = RemoteConfigStore.uninstallMenuDiscount()?.discount

    override val uninstallMenuDiscountPoint: Double? get() = RemoteConfigStore.uninstallMenuDiscount()?.discountPoint

}
