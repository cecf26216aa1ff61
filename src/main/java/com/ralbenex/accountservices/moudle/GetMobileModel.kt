/*
 * Wraps an optional GetMobileData so a BaseModel result can travel in a Parcel. writeToParcel
 * stores the nested object with writeParcelable, which records its class name. CREATOR reads it
 * back through this class's loader, and null data comes back as null.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class GetMobileModel : BaseModel {

    var data: GetMobileData? = null

    constructor(data: GetMobileData? = null) : super() {
        this.data = data
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.data, flags)
    }

    companion object CREATOR : Parcelable.Creator<GetMobileModel> {
        override fun createFromParcel(parcel: Parcel): GetMobileModel {
            return GetMobileModel(parcel.readParcelable(GetMobileModel::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<GetMobileModel?> {
            return arrayOfNulls(size)
        }
    }
}
