package auth

import appglobal.AppGlobals

/** A request answered 1001/1002 (the session is no longer valid): the account kept on this device is dropped. */
object SessionExpiry {
    fun notifyExpired() {
        AppGlobals.deviceInfo?.clearAllData()
    }
}
