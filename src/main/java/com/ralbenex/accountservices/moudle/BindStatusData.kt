/*
 * Holds which accounts are bound (QQ, mobile, Huawei, WeChat, Xiaomi), plus two openids and a
 * mobile number, and it extends AppHelper(9). Parceling writes the five flags as ints and then the
 * three strings. createFromParcel reads the same eight values, in the same order, straight into
 * the constructor. If either side is reordered, the other must change to match.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.permissions.AppHelper

@Keep
data class BindStatusData(
    var isBindQQ: Boolean = false,
    var isBindMobile: Boolean = false,
    var isBindHuawei: Boolean = false,
    var isBindWechat: Boolean = false,
    var isBindXiaomi: Boolean = false,

    var miOpenid: String? = null,
    var hwOpenid: String? = null,
    var mobile: String? = null,
) : AppHelper(9), Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag is written as 1 or 0. For example, isBindQQ = true writes 1, and on reading 1
        // != 0 gives true again.
        parcel.writeInt(if (isBindQQ) 1 else 0)
        parcel.writeInt(if (isBindMobile) 1 else 0)
        parcel.writeInt(if (isBindHuawei) 1 else 0)
        parcel.writeInt(if (isBindWechat) 1 else 0)
        parcel.writeInt(if (isBindXiaomi) 1 else 0)

        parcel.writeString(miOpenid)
        parcel.writeString(hwOpenid)
        parcel.writeString(mobile)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BindStatusData> {
        override fun createFromParcel(parcel: Parcel): BindStatusData {
            // Arguments are positional: five ints become the five flags, then three strings fill
            // miOpenid, hwOpenid and mobile.
            return BindStatusData(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BindStatusData?> {
            return arrayOfNulls(size)
        }
    }
}
