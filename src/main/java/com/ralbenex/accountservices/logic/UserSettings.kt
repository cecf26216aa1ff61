package com.ralbenex.accountservices.logic

/** The settings page's shared slot that AccountHelper.openSettings fills once. */
class UserSettings(val mode: Int) {
    companion object {
        @JvmField
        var instance: UserSettings? = null
    }
}
