/*
 * Wraps an optional PayOrderData so a BaseModel order result can travel in a Parcel. writeToParcel
 * nests the data with writeParcelable, and CREATOR reads it back through HWOrderModel's class
 * loader. Null data round-trips as null.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class HWOrderModel : BaseModel {


    var data: PayOrderData? = null

    constructor(
        data: PayOrderData? = null
    ) : super() {
        this.data = data
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.data, flags)
    }

    companion object CREATOR : Parcelable.Creator<HWOrderModel> {
        override fun createFromParcel(parcel: Parcel): HWOrderModel {
            return HWOrderModel(parcel.readParcelable(HWOrderModel::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<HWOrderModel?> {
            return arrayOfNulls(size)
        }
    }
}
