/*
 * Response model that writes only an int marker when parceled. Reading it back skips that marker
 * and returns a new instance, so code and msg come back as -1 and null.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class BindPhoneModel() : BaseModel() {

    // Only a marker is parceled; the base fields are not written
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<BindPhoneModel> {
        override fun createFromParcel(parcel: Parcel): BindPhoneModel {
            // The marker is read and thrown away, which keeps the parcel position matched to the
            // single writeInt.
            parcel.readInt()
            return BindPhoneModel()
        }

        override fun newArray(size: Int): Array<BindPhoneModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
