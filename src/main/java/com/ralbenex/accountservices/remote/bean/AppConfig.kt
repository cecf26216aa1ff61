/*
 * Generic response wrapper that adds a data payload to the code and msg of BaseModelV2. Parceling
 * writes only data, so code and msg take their defaults after a round trip, and the CREATOR always
 * rebuilds it typed as AppConfigDataBean.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AppConfig<T : AppConfigDataBean?>(
    val data: T? = null,
) : BaseModelV2(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.data, flags)
    }

    companion object CREATOR : Parcelable.Creator<AppConfig<*>> {
        override fun createFromParcel(parcel: Parcel): AppConfig<*> {
            return AppConfig<AppConfigDataBean>(parcel.readParcelable(AppConfig::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<AppConfig<*>?> {
            return arrayOfNulls(size)
        }
    }
}
