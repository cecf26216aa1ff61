/*
 * Response model whose parcel form is one int marker. Reading it back skips the marker and returns
 * a new instance, so after a round trip code is -1 and msg is null.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class BindAuthModel() : BaseModel() {

    // Only a marker is parceled; the base fields are not written
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<BindAuthModel> {
        override fun createFromParcel(parcel: Parcel): BindAuthModel {
            // The marker is read only so that the parcel position stays in step with
            // writeToParcel.
            parcel.readInt()
            return BindAuthModel()
        }

        override fun newArray(size: Int): Array<BindAuthModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
