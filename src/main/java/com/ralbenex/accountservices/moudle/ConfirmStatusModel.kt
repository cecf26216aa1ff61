/*
 * Carries a confirm-status result with no fields of its own as a Parcelable: writeToParcel puts
 * one int marker into the parcel and CREATOR turns that back into a fresh instance.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ConfirmStatusModel : BaseModel() {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No fields of its own; a single marker value is written
        parcel.writeInt(1)
    }


    companion object CREATOR : Parcelable.Creator<ConfirmStatusModel> {
        override fun createFromParcel(parcel: Parcel): ConfirmStatusModel {
            // The marker is read and discarded so the parcel position matches what writeToParcel
            // wrote.
            parcel.readInt()
            return ConfirmStatusModel()
        }

        override fun newArray(size: Int): Array<ConfirmStatusModel?> {
            return arrayOfNulls(size)
        }
    }

}
