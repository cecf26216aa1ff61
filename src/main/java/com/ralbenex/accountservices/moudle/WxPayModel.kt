/*
 * Wraps an optional WxPayData and parcels it as a nested Parcelable.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class WxPayModel(var data: WxPayData? = null) :BaseModel(){

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
       // writeParcelable records the class name ahead of the fields, and null data becomes a null
       // marker.
       dest.writeParcelable(data,flags)
    }



    companion object CREATOR : Parcelable.Creator<WxPayModel> {
        override fun createFromParcel(parcel: Parcel): WxPayModel {
            // The class loader resolves that recorded name.
            return WxPayModel(parcel.readParcelable<WxPayData>(WxPayModel::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<WxPayModel?> {
            return arrayOfNulls(size)
        }
    }
}
