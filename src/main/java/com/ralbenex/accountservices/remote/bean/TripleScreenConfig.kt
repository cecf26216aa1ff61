/*
 * Holds two switches and copies them through a Parcel as two ints, 1 for true and 0 for false, in
 * declaration order.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TripleScreenConfig(
    val tripleScreenSwitch: Boolean,
    val tripleScreenSubPageSwitch: Boolean,
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (tripleScreenSwitch) 1 else 0)
        parcel.writeInt(if (tripleScreenSubPageSwitch) 1 else 0)
    }
    companion object CREATOR : Parcelable.Creator<TripleScreenConfig> {
        override fun createFromParcel(parcel: Parcel): TripleScreenConfig {
            // Reading treats any nonzero int as true and takes tripleScreenSwitch first, so
            // swapping the write order would swap the two values.
            return TripleScreenConfig(
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TripleScreenConfig?> {
            return arrayOfNulls(size)
        }
    }
}
