/*
 * Immutable result holder with two shared presets: DEFAULT for failure with code "-1", and SUCCESS
 * with code "0".
 */
package com.ralbenex.accountservices.moudle

import androidx.annotation.Keep

@Keep
data class ResultModel(val code: String, val message: String, val ifSuccess: Boolean) {
    companion object {
        @JvmField
        val DEFAULT = ResultModel("-1", "失败", false)
        @JvmField
        val SUCCESS = ResultModel("0", "成功", true)
    }
}
