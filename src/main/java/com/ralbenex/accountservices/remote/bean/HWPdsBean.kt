/*
 * Parcelable pair of nullable product_id and sort strings, written and read in that order so
 * either may round-trip as null. The Keep annotation stops code shrinking from renaming or
 * removing the class and its fields.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HWPdsBean(
    val product_id: String?,
    val sort: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product_id)
        parcel.writeString(sort)
    }

    companion object CREATOR : Parcelable.Creator<HWPdsBean> {
        override fun createFromParcel(parcel: Parcel): HWPdsBean {
            return HWPdsBean(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<HWPdsBean?> {
            return arrayOfNulls(size)
        }
    }
}
