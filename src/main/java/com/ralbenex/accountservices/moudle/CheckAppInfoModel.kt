/*
 * Response model that wraps a CheckAppInfoData. Only data is parceled, as a nested Parcelable, so
 * the inherited code and msg come back as -1 and null.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class CheckAppInfoModel(var data: CheckAppInfoData? = null) : BaseModel() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(data, flags)
    }

    companion object CREATOR : Parcelable.Creator<CheckAppInfoModel> {
        override fun createFromParcel(parcel: Parcel): CheckAppInfoModel {
            // The class loader lets readParcelable find CheckAppInfoData. A null data stays null
            // after a round trip.
            return CheckAppInfoModel(parcel.readParcelable(CheckAppInfoModel::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<CheckAppInfoModel?> {
            return arrayOfNulls(size)
        }
    }


}
