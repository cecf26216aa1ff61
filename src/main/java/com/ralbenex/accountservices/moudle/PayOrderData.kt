/*
 * Holds the identifiers and signing data of a pay order, plus an optional nested PurchaseReq, and
 * passes them across Android Parcels. It extends AppHelper, built with the argument 9, and
 * implements Parcelable itself. The six strings are written and read in one fixed order with the
 * nested request last, so writeToParcel and CREATOR must change together.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ralbenex.accountservices.proxy.req.PurchaseReq

import app.permissions.AppHelper

@Keep
data class PayOrderData(
    var productId: String? = null,
    var orderNo: String? = null,
    var outTradeNo: String? = null,
    var payInfo: String? = null,
    var sign_type: String? = null,
    var sign_info: String? = null,
    var purchaseReq: PurchaseReq? = null
): AppHelper(9), Parcelable {

    companion object CREATOR: Parcelable.Creator<PayOrderData> {
        override fun createFromParcel(parcel: Parcel): PayOrderData {
            return PayOrderData(
                productId = parcel.readString(),
                orderNo = parcel.readString(),
                outTradeNo = parcel.readString(),
                payInfo = parcel.readString(),
                sign_type = parcel.readString(),
                sign_info = parcel.readString(),
                purchaseReq = parcel.readParcelable<PurchaseReq>(PayOrderData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PayOrderData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(orderNo)
        dest.writeString(outTradeNo)
        dest.writeString(payInfo)
        dest.writeString(sign_type)
        dest.writeString(sign_info)
        dest.writeParcelable(purchaseReq, flags)
    }
}
