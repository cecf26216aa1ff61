/*
 * Models a status result with no fields of its own, so its parcel form is a single int that the
 * reader consumes and ignores.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable

class MemStatusModel() : StringDataModel(2) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MemStatusModel> {
        override fun createFromParcel(parcel: Parcel): MemStatusModel {
            // The value is discarded, but it must be read so that the parcel position lines up
            // with what writeToParcel wrote.
            parcel.readInt()
            return MemStatusModel()
        }

        override fun newArray(size: Int): Array<MemStatusModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemStatusModel> = Creator()
    }
}
