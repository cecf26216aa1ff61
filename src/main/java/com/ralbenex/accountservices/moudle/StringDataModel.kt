/*
 * Holds an integer type tag and an optional string and moves both through an Android Parcel, which
 * the creator reads back in the same order.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
open class StringDataModel(var type: Int,var dataStr:String? = null) : BaseModel(){



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        // A null dataStr is written as a null string and read back as null.
        dest.writeString(dataStr)
    }


    companion object CREATOR : Parcelable.Creator<StringDataModel> {

        override fun createFromParcel(parcel: Parcel): StringDataModel {
            return StringDataModel(parcel.readInt(),parcel.readString())
        }

        override fun newArray(size: Int): Array<StringDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
