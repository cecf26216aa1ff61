/*
 * Holds a discount product id, a numeric point and a discount string, and copies them through a
 * Parcel as string, double, string.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UninstallMenuDiscountBean(
    val discountProductId: String,
    val discountPoint: Double,
    val discount: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountProductId)
        parcel.writeDouble(discountPoint)
        parcel.writeString(discount)
    }

    companion object CREATOR : Parcelable.Creator<UninstallMenuDiscountBean> {
        override fun createFromParcel(parcel: Parcel): UninstallMenuDiscountBean {
            // The !! assertions rely on writeToParcel having written non-null strings, which the
            // non-null property types ensure; a parcel holding a null in either slot throws
            // NullPointerException here.
            return UninstallMenuDiscountBean(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UninstallMenuDiscountBean?> {
            return arrayOfNulls(size)
        }
    }
}
