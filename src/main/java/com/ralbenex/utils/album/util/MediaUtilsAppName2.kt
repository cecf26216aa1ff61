/*
 * Supplies the app name from AppUtils with all spaces removed.
 */
package com.ralbenex.utils.album.util

import com.blankj.utilcode.util.AppUtils

internal object MediaUtilsAppName2 : () -> String {
    override fun invoke(): String {
        return AppUtils.getAppName().replace(" ", "")
    }
}
