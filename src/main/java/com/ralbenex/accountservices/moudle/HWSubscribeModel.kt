/*
 * Wraps an optional HwSubscribeData as a BaseModel that can be parceled. Only data is written and
 * read, through writeParcelable and readParcelable. Being a data class, its equals, hashCode and
 * copy are based only on that data property.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HWSubscribeModel(var data: HwSubscribeData? = null) : BaseModel() {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.data, flags)
    }


    companion object CREATOR : Parcelable.Creator<HWSubscribeModel> {
        override fun createFromParcel(parcel: Parcel): HWSubscribeModel {
            val data = parcel.readParcelable<HwSubscribeData>(HWSubscribeModel::class.java.classLoader)
            return HWSubscribeModel(data)
        }

        override fun newArray(size: Int): Array<HWSubscribeModel?> {
            return arrayOfNulls(size)
        }
    }

}
