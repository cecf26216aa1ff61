/*
 * FunctionData wraps a single non-null residue count that Android components can pass as a
 * Parcelable. FunctionModel carries it as its payload.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FunctionData(
    var residue: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * residue cannot be null, so it is written with no presence flag. The Parcel constructor reads
     * back exactly one int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(residue)
    }

    companion object CREATOR : Parcelable.Creator<FunctionData> {
        override fun createFromParcel(parcel: Parcel): FunctionData {
            return FunctionData(parcel)
        }

        override fun newArray(size: Int): Array<FunctionData?> {
            return arrayOfNulls(size)
        }
    }
}
