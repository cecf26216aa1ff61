/*
 * Non-generic response wrapper carrying an AppConfigDataBean payload on top of the code and msg of
 * BaseModelV2. Only data goes into the Parcel, as a nested parcelable read back with this class's
 * loader, so code and msg revert to -1 and null after a round trip.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AppConfigBean(
    val data: AppConfigDataBean? = null,
) : BaseModelV2(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.data, flags)
    }

    companion object CREATOR : Parcelable.Creator<AppConfigBean> {
        override fun createFromParcel(parcel: Parcel): AppConfigBean {
            return AppConfigBean(parcel.readParcelable(AppConfigBean::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<AppConfigBean?> {
            return arrayOfNulls(size)
        }
    }
}
