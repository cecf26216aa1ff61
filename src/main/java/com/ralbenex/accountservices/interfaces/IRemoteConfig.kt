package com.ralbenex.accountservices.interfaces

import kotlinx.coroutines.CoroutineScope
import remote.config.NoteBean

interface IRemoteConfig {
    /**
     * Reads the cached config, then fetches the app and member-page configs in scope; callBack gets
     * whether the app config was fetched.
     */
    fun init(appName: String, channelName: String, isDomestic: Boolean, scope: CoroutineScope, callBack: (status: Boolean) -> Unit)

    val baseRoot: String?

    val memAutoOpen: Int

    val memBackBtnVisible: Boolean

    val isQueryAppConfig: Boolean

    val isUninstallMenuDiscount: Boolean

    val uninstallMenuDiscount: String?

    /**
     * Null, like the other optional values here, while no config is loaded.
     */
    val uninstallMenuDiscountPoint: Double?

    val uninstallMenuDiscountProductId: String?

    val hwPrePds : List<String>?

    val hwSubPds : List<String>?

    val hwAllPds : List<String>?


    /**
     * The membership launchers read this. When it is true and no token is held, launching goes
     * through the login page first.
     */
    val loginBeforeMemPage : Boolean


    fun initGoodReputation(appName: String, scope: CoroutineScope, callBack: (status: List<NoteBean.Data>?) -> Unit)
}
