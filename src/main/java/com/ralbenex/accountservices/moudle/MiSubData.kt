/*
 * Holds an order record with a trade number, an order number and a product id, and moves it
 * through a Parcel by writing and reading the three strings in constructor order.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import base.BaseData

@Keep
data class MiSubData(
    var outTradeNo: String? = null,
    var orderNo: String? = null,
    var productId: String? = null,
    ) : BaseData(9), Parcelable {

    /**
     * Any field added to the constructor needs a write here and a read at the same position in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(outTradeNo)
        dest.writeString(orderNo)
        dest.writeString(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MiSubData> {
        override fun createFromParcel(parcel: Parcel): MiSubData {
            return MiSubData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MiSubData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiSubData> = Creator()
    }
}
