/*
 * Holds an account's binding state for mobile, email and several third-party providers, and
 * carries it across Android Parcels. Each channel pairs a boolean flag with an optional string.
 * writeToParcel writes these pairs in a fixed order, and Creator reads them back in the same order
 * when Android finds it through CREATOR.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class, since CREATOR is looked up by
 * name at runtime.
 */
@Keep
data class BindData(
    var isBindMobile: Boolean,
    var mobile: String? = null,
    var isBindEmail: Boolean,
    var email: String? = null,
    var isBindQQ: Boolean,
    var openIdQQ: String? = null,
    var isBindWechat: Boolean,
    var openIdWechat: String? = null,
    var isBindHuawei: Boolean,
    var openIdHuawei: String? = null,
    var isBindXiaomi: Boolean,
    var openIdXiaomi: String? = null,
    var isBindGoogle: Boolean,
    var openIdGoogle: String? = null,
    var isBindFacebook: Boolean,
    var openIdFacebook: String? = null,
    var isBindWechatPublic: Boolean,
    var openIdWechatPublic: String? = null,
) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel stores no field names, so this write order must exactly match the read order in
     * createFromParcel. Any shift would put values into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isBindMobile) 1 else 0)
        dest.writeString(mobile)
        dest.writeInt(if (isBindEmail) 1 else 0)
        dest.writeString(email)
        dest.writeInt(if (isBindQQ) 1 else 0)
        dest.writeString(openIdQQ)
        dest.writeInt(if (isBindWechat) 1 else 0)
        dest.writeString(openIdWechat)
        dest.writeInt(if (isBindHuawei) 1 else 0)
        dest.writeString(openIdHuawei)
        dest.writeInt(if (isBindXiaomi) 1 else 0)
        dest.writeString(openIdXiaomi)
        dest.writeInt(if (isBindGoogle) 1 else 0)
        dest.writeString(openIdGoogle)
        dest.writeInt(if (isBindFacebook) 1 else 0)
        dest.writeString(openIdFacebook)
        dest.writeInt(if (isBindWechatPublic) 1 else 0)
        dest.writeString(openIdWechatPublic)
    }

    class Creator : Parcelable.Creator<BindData> {
        override fun createFromParcel(parcel: Parcel): BindData {
            // Values are read by position. Any nonzero int becomes true, and readString gives back
            // null where null was written.
            return BindData(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<BindData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BindData> = Creator()
    }
}
