/*
 * DiscountData holds one discount offer's price, labels, type codes and start and end time
 * strings, and can be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor form a pair that must read and write fields in the same order. Nullable
 * numbers travel as a presence int followed by the value. Nullable strings go straight through
 * writeString and readString, which carry null themselves.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DiscountData(
    var price: Double? = null,
    var supDesc: String? = null,
    var buttonDesc: String? = null,
    var discountName: String? = null,
    var discountType: Int? = null,
    var discountSampleType: Int? = null,
    var discountSamplePeriod: Int? = null,
    var discountDesc: String? = null,
    var discountStartTime: String? = null,
    var discountEndTime: String? = null,
) : Parcelable {
    /**
     * The fields are read in declaration order. For each nullable number, a leading 0 means null
     * and the value read is skipped. Any other flag means the number follows.
     */
    constructor(parcel: Parcel) : this(
        if ((parcel.readInt() == 0)) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if ((parcel.readInt() == 0)) null else parcel.readInt(),
        if ((parcel.readInt() == 0)) null else parcel.readInt(),
        if ((parcel.readInt() == 0)) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the constructor exactly. A field added here must be read at the
     * same position there, or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Worked example: if price is null, only the int 0 is written. If price is 9.5, the int 1
        // is written and then 9.5.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The ?: 0.0 is there only because Kotlin does not smart-cast a mutable property after
            // a null check.
            parcel.writeDouble(price ?: 0.0)
        }
        parcel.writeString(supDesc)
        parcel.writeString(buttonDesc)
        parcel.writeString(discountName)

        if (discountType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountType ?: 0)
        }

        if (discountSampleType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountSampleType ?: 0)
        }

        if (discountSamplePeriod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountSamplePeriod ?: 0)
        }
        parcel.writeString(discountDesc)
        parcel.writeString(discountStartTime)
        parcel.writeString(discountEndTime)
    }

    /**
     * Android finds the factory through the static field named CREATOR, so the companion object
     * must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<DiscountData> {
        override fun createFromParcel(parcel: Parcel): DiscountData {
            return DiscountData(parcel)
        }

        override fun newArray(size: Int): Array<DiscountData?> {
            return arrayOfNulls(size)
        }
    }

}
