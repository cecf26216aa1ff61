package app.privacy

import android.app.Application
import com.ralbenex.accountservices.interfaces.IRemoteConfig
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The start state that the application's initSdks and onPrivacyAgreed share: whether each has
 * run, the privacy details, the modules found and the remote config in use.
 */
class AccountContext(val appConfig: AppConfig, val privacyInfo: PrivacyInfo) {
    val initialized = AtomicBoolean(false)
    val privacyAgreed = AtomicBoolean(false)
    var privacyAgreedCallback: (() -> Unit)? = null
    val config = Config()
    var remoteConfig: IRemoteConfig? = null

    class Config {
        var application: Application? = null
        val moduleConfig = ModuleConfig()
        /** The Huawei product ids that the remote config lists. */
        val productIds: MutableSet<String> = LinkedHashSet()
    }

    /** Bit sets of the account and purchase modules that were registered. */
    class ModuleConfig {
        var accountModules = 0
        var purchaseModules = 0
    }
}
