package com.ralbenex.accountservices.logic

/** The settings page's shared instance, made once before AccountHelper.openSettings opens the page. */
class UserSettings(val mode: Int) {
    companion object {
        @JvmField
        var instance: UserSettings? = null
    }
}
