/*
 * Copies three settings and an optional HuaweiProductConfigBean through a Parcel, with the
 * booleans stored as 1 or 0 and a flag ahead of the nested config. Reading consumes the same ints
 * in the same order.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class MemUIConfigBean(
    val autoOpen: Int,
    val backBtnVisible: Boolean,
    val loginBeforeMemPage: Boolean,
    val huaweiProductConfig: HuaweiProductConfigBean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(autoOpen)
        parcel.writeInt(if (backBtnVisible) 1 else 0)
        parcel.writeInt(if (loginBeforeMemPage) 1 else 0)
        // When the config is null, only the 0 flag is written, and the method returns before the
        // nested write.
        huaweiProductConfig ?: let {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        huaweiProductConfig.writeToParcel(
            parcel,
            flags
        )
    }

    companion object CREATOR : Parcelable.Creator<MemUIConfigBean> {
        override fun createFromParcel(parcel: Parcel): MemUIConfigBean {
            // Any nonzero int reads as true, and a 0 flag yields a null config without reading any
            // further from the parcel.
            return MemUIConfigBean(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else HuaweiProductConfigBean.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MemUIConfigBean?> {
            return arrayOfNulls(size)
        }
    }
}
