/*
 * Extends BaseModel with one optional QR code payload, null by default.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

open class QrCodeModel(
        val data: QrCodeData? = null
) : BaseModel()
