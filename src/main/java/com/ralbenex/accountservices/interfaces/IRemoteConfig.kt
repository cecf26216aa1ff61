package com.ralbenex.accountservices.interfaces

import android.content.Context
import kotlinx.coroutines.CoroutineScope

interface IRemoteConfig {
    /**
     * The optional receiver is typed as an extension on a nullable Context, so its body must
     * handle a null receiver.
     */
    fun init(channel: String, packageName: String, isDebug: Boolean, scope: CoroutineScope, receiver: (Context?.() -> Unit)? = null)

    val baseRoot: String

    val memAutoOpen: Int

    val memBackBtnVisible: Boolean

    val isQueryAppConfig: Boolean

    val isUninstallMenuDiscount: Boolean

    val uninstallMenuDiscount: String

    /**
     * This is the only nullable value here, so callers must handle an absent discount point.
     */
    val uninstallMenuDiscountPoint: Double?

    val uninstallMenuDiscountProductId: String

    val hwPrePds : List<String>

    val hwSubPds : List<String>

    val hwAllPds : List<String>


    /**
     * The membership launchers read this. When it is true and no token is held, launching goes
     * through the login page first.
     */
    val loginBeforeMemPage : Boolean


    fun initGoodReputation(pn: String, scope: CoroutineScope, callBack: ConfigurationCatalog.() -> Unit)
}
