/*
 * Holds one order record in mutable fields and moves it across Android Parcels, with one check on
 * pay type code and product id. The companion CREATOR rebuilds an instance by reading values in
 * exactly the order writeToParcel writes them: strings, one double and three ints mixed in, so
 * both sequences must change together. payAmount, payTypeCode, pid and deductType default to zero
 * and every other field to null.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep



@Keep
data class OrderRecordData(
    var orderNo: String? = null,
    var payAmount: Double = 0.0,
    var vipType: String? = null,
    var payType: String? = null,
    var payTypeCode: Int = 0,
    var payTime: String? = null,
    var createTime: String? = null,
    var vipPubTime: String? = null,
    var validTime: String? = null,
    var pid: Int = 0,
    var payFee: String? = null,
    var productId: String? = null,
    var orderStatus: String? = null,
    var deductType: Int = 0,
    var purchase_token: String? = null
) : Parcelable {

    // 是否支付宝订阅
    fun isAliSubOrder():Boolean{
        // The null-or-empty test runs first and guards the !!, so a null productId returns false
        // instead of throwing; for example code 12 with productId "month_sub" returns true, while
        // code 12 with a null or empty productId returns false.
        return payTypeCode == 12 && !productId.isNullOrEmpty() && productId!!.contains("sub")
    }

    companion object CREATOR : Parcelable.Creator<OrderRecordData> {
        override fun createFromParcel(parcel: Parcel): OrderRecordData {
            // Each read takes the next value in the parcel, so this order must match writeToParcel
            // exactly; swapping two string reads would silently put values in the wrong fields,
            // and reading a string where a double was written shifts every later field.
            return OrderRecordData(
                orderNo = parcel.readString(),
                payAmount = parcel.readDouble(),
                vipType = parcel.readString(),
                payType = parcel.readString(),
                payTypeCode = parcel.readInt(),
                payTime = parcel.readString(),
                createTime = parcel.readString(),
                vipPubTime = parcel.readString(),
                validTime = parcel.readString(),
                pid = parcel.readInt(),
                payFee = parcel.readString(),
                productId = parcel.readString(),
                orderStatus = parcel.readString(),
                deductType = parcel.readInt(),
                purchase_token = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<OrderRecordData?> {
            // Slots start null for the caller to fill.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings are written as null and read back as null, so nullable fields survive a round
     * trip unchanged.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderNo)
        dest.writeDouble(payAmount)
        dest.writeString(vipType)
        dest.writeString(payType)
        dest.writeInt(payTypeCode)
        dest.writeString(payTime)
        dest.writeString(createTime)
        dest.writeString(vipPubTime)
        dest.writeString(validTime)
        dest.writeInt(pid)
        dest.writeString(payFee)
        dest.writeString(productId)
        dest.writeString(orderStatus)
        dest.writeInt(deductType)
        dest.writeString(purchase_token)
    }
}
