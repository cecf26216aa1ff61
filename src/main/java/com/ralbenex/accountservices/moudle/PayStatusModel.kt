/*
 * Wraps one PayStatusData for Parcel transport. writeToParcel stores it as a nested Parcelable and
 * the Parcel constructor reads it back, so a null data stays null after the round trip.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class PayStatusModel(var data: PayStatusData? = null) : BaseModel(),
    Parcelable {
    /**
     * Relies on this class's loader to resolve PayStatusData.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(PayStatusModel::class.java.classLoader)) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayStatusModel> {
            override fun createFromParcel(parcel: Parcel): PayStatusModel {
            return PayStatusModel(parcel)
        }

        override fun newArray(size: Int): Array<PayStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
