/*
 * Wraps an optional InnerRemoteBean and copies it through a Parcel behind a presence flag.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RemoteBean(
    val data: InnerRemoteBean? = null
) : BaseModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the wrapped data is written, preceded by 1 when present or 0 when null, and
        // createFromParcel reads that flag to decide whether to read the nested bean.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RemoteBean> {
        override fun createFromParcel(parcel: Parcel): RemoteBean {
            return RemoteBean(if (parcel.readInt() == 0) null else InnerRemoteBean.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RemoteBean?> {
            return arrayOfNulls(size)
        }
    }
}
