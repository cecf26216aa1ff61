/*
 * Holds seven optional string fields that Gson maps to JSON and that an Android Parcel carries.
 * writeToParcel and the creator move them in the same fixed order, so reordering the fields means
 * changing both.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.permissions.AppHelper

@Keep
data class WxPayData(
    var sign: String? = null,
    var noncestr: String? = null,
    var prepayid: String? = null,
    var partnerid: String? = null,
    var appid: String? = null,
    @SerializedName("package")
    var packageX: String? = null,
    var timestamp: String? = null
) :AppHelper(9),Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sign)
        dest.writeString(noncestr)
        dest.writeString(prepayid)
        dest.writeString(partnerid)
        dest.writeString(appid)
        dest.writeString(packageX)
        dest.writeString(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WxPayData> {
        override fun createFromParcel(parcel: Parcel): WxPayData {
            // Arguments are read by position and match the write order: sign, noncestr, prepayid,
            // partnerid, appid, packageX, timestamp.
            return WxPayData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WxPayData?> {
            return arrayOfNulls(size)
        }
    }
}
