/*
 * Wraps one PayOrderData so it can travel through a Parcel. The nested object is the only state
 * written, and the Parcel constructor reads it back, so a null data stays null after the round
 * trip.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class PayOrderModel(
    var data: PayOrderData? = null
) :
    BaseModel(), Parcelable {
    /**
     * Reads exactly what writeToParcel writes, and this class's loader must be able to resolve
     * PayOrderData.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(PayOrderModel::class.java.classLoader)) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayOrderModel> {
        override fun createFromParcel(parcel: Parcel): PayOrderModel {
            return PayOrderModel(parcel)
        }

        override fun newArray(size: Int): Array<PayOrderModel?> {
            return arrayOfNulls(size)
        }
    }
}
