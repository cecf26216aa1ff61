/*
 * A singleton bridge to the native library bigger_as, which is loaded the first time the object is
 * used. Every member maps straight to a native function, except saveUser, which spreads its
 * arguments into the private native b.
 */
package com.ralbenex.accountservices

import android.content.Context

object JniLib {
    init {
        // Load the native library when the singleton object is created.
        System.loadLibrary("bigger_as")
    }


    external fun c(context: Context): Boolean
    external fun agreeToPrivacy(vararg string: Any)
    external fun getMsg(code: Int): String
    external fun desDecrypt(context: Context, vararg string: Any): String
    external fun openNative(vararg string: Any)
    fun saveUser(vararg string: Any) {
        b(*string)
    }

    private external fun b(vararg string: Any)
    external fun clear(vararg string: Any)
    external fun m(context: Context, no: () -> Unit, yes: () -> Unit)

}
