/*
 * Copies a product id and a sort string, both nullable, through a Parcel in that fixed order.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class PrePdsBean(
    val product_id: String?,
    val sort: String?
) : Parcelable {
    /**
     * Reads product_id and then sort, the same order writeToParcel uses, and CREATOR delegates
     * here, so the two methods must change together.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product_id)
        parcel.writeString(sort)
    }

    companion object CREATOR : Parcelable.Creator<PrePdsBean> {
        override fun createFromParcel(parcel: Parcel): PrePdsBean {
            return PrePdsBean(parcel)
        }

        override fun newArray(size: Int): Array<PrePdsBean?> {
            return arrayOfNulls(size)
        }
    }
}
