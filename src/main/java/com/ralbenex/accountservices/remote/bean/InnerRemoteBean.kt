/*
 * Holds a nullable string and an optional MemUIConfigBean and copies them through a Parcel,
 * writing the string first and then a presence flag ahead of the nested config.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class InnerRemoteBean(
    val baseRoot: String? = null,
    val memUIConfig: MemUIConfigBean? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseRoot)
        if (memUIConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            memUIConfig.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<InnerRemoteBean> {
        override fun createFromParcel(parcel: Parcel): InnerRemoteBean {
            // Kotlin evaluates arguments left to right, so the string is read before the flag,
            // which matches the write order.
            return InnerRemoteBean(parcel.readString(), if (parcel.readInt() == 0) null else MemUIConfigBean.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<InnerRemoteBean?> {
            return arrayOfNulls(size)
        }
    }
}
