/*
 * Response base with an int code defaulting to -1 and a nullable msg, written to a Parcel as an
 * int then a string and read back in the same order. Subclasses shown here override writeToParcel
 * without calling this one.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable

open class BaseModelV2(
    var code: Int = -1,
    var msg: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(msg)
    }

    companion object CREATOR : Parcelable.Creator<BaseModelV2> {
        override fun createFromParcel(parcel: Parcel): BaseModelV2 {
            return BaseModelV2(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BaseModelV2?> {
            return arrayOfNulls(size)
        }
    }
}
