package appglobal

import app.account.util.AccountDataMeter

/** Process-wide holders that the application sets up at start. */
object AppGlobals {
    /** The stored device values (launch count, model, MAC, Android id); set by initSdks. */
    var deviceInfo: AccountDataMeter? = null
}
