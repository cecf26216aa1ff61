package app.privacy

import com.ralbenex.accountservices.interfaces.IInit
import com.ralbenex.accountservices.interfaces.IRemoteConfig
import services.ServiceRegistry

/**
 * What the application hands IRemoteConfig.init: when the config has answered, the Huawei product
 * lists it names are read, and every IInit service gets requestRemoteConfig(success). This is
 * branch 26 of the merged lambda androidx.compose.animation.core.g, which can't compile (its other
 * branches are Compose internals).
 */
class RemoteConfigCallback(private val accountContext: AccountContext, private val config: IRemoteConfig) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Any exception while reading the product lists is printed and swallowed, so every
        // IInit service below still receives requestRemoteConfig.
        try {
            for (pds in listOf(config.hwSubPds, config.hwPrePds, config.hwAllPds)) {
                if (!pds.isNullOrEmpty()) accountContext.config.productIds.addAll(pds)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        for (init in ServiceRegistry.load(IInit::class.java)) {
            init.requestRemoteConfig(success)
        }
    }
}
