/*
 * Holds app update details: a download URL, the latest and minimum version strings, two int flags
 * and a description. It is parceled as six fields in declaration order.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CheckAppInfoData(
    var updateUrl: String? = null,
    var lastVersion: String? = null,
    var minVersion: String? = null,
    var forceUpdate: Int = 0,
    var isUpdate: Int = 0,
    var updateDesc: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(updateUrl)
        dest.writeString(lastVersion)
        dest.writeString(minVersion)
        // Both flags are ints that default to 0, so they are written with writeInt, not as
        // strings.
        dest.writeInt(forceUpdate)
        dest.writeInt(isUpdate)
        dest.writeString(updateDesc)
    }

    companion object CREATOR : Parcelable.Creator<CheckAppInfoData> {
        override fun createFromParcel(parcel: Parcel): CheckAppInfoData {
            // The read order is string, string, string, int, int, string. It must stay the same as
            // the order in writeToParcel, or the values land in the wrong fields.
            return CheckAppInfoData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CheckAppInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
