/*
 * Carries one nullable mobile string, extends AppHelper with the argument 9, and is Parcelable.
 * Only mobile goes into the parcel, so a round trip through CREATOR rebuilds the object from that
 * single value.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.permissions.AppHelper

@Keep
data class GetMobileData(var mobile: String? = null) : AppHelper(9), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile)
    }


    companion object CREATOR : Parcelable.Creator<GetMobileData> {
        override fun createFromParcel(parcel: Parcel): GetMobileData {
            val mobile = parcel.readString()
            return GetMobileData(mobile)
        }

        override fun newArray(size: Int): Array<GetMobileData?> {
            return arrayOfNulls(size)
        }
    }

}
