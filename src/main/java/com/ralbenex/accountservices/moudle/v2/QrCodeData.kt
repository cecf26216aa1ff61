/*
 * Parcelable data class holding one nullable QR code string, defaulting to null.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class QrCodeData(
        /** 二维码 */
        var code: String? = null

) : Parcelable
