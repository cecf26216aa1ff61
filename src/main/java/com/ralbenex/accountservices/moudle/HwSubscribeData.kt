/*
 * Carries one subscription purchase record (token, kind, ids, payload) between components as a
 * Parcelable. writeToParcel flattens the five properties in constructor order, and the nested
 * Creator, published through CREATOR, rebuilds an instance by reading them back in that same
 * order.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import base.BaseData

@Keep
data class HwSubscribeData(
    var purchaseToken: String? = null,
    var kind: Int = 0,
    var subscriptionId: String? = null,
    var developerPayload: String? = null,
    var productId: String? = null
) : BaseData(9), Parcelable {

    /**
     * Every write here has a matching read in Creator.createFromParcel, so changing the order on
     * one side alone shifts all later fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(purchaseToken)
        dest.writeInt(kind)
        dest.writeString(subscriptionId)
        dest.writeString(developerPayload)
        dest.writeString(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HwSubscribeData> {
        override fun createFromParcel(parcel: Parcel): HwSubscribeData {
            return HwSubscribeData(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HwSubscribeData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HwSubscribeData> = Creator()
    }
}
