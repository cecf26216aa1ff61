/*
 * Base response model that holds a result code and a message. It is parceled as code and then msg,
 * and read back in that same order.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
open class BaseModel(
    var code: Int = -1,
    var msg: String? = null
) : Parcelable {


    fun create() {}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(msg)
    }

    companion object CREATOR : Parcelable.Creator<BaseModel> {
        /**
         * This builds only a BaseModel. A subclass that changes writeToParcel needs its own
         * CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): BaseModel {
            return BaseModel(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BaseModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
