/*
 * Holds the discount terms of an offer in mutable Int, Double and String fields and moves them
 * through a Parcel. writeToParcel and CREATOR.createFromParcel share one fixed field order with no
 * tags, so a field added, removed or reordered in one place but not the other shifts every later
 * value. The three boolean helpers only compare stored codes.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DiscountData(
    var isDiscount: Int = 0,
    var discountSampleType: Int = 0,
    var discountSamplePeriod: Int = 0,
    var discountPeriod: Int = 0,
    var discountPeriodType: Int = 0,
    var discountType: Int = 0,
    var discountPrice: Double = 0.0,
    var discountName: String? = null,
    var discountDesc: String? = null,
    var discountEndTime: String? = null,
    var discountStartTime: String? = null,
): Parcelable {

    /**
     * True only for exactly 1; the default 0, or any other value such as 2, gives false.
     */
    fun getIsDiscount(): Boolean {
        return isDiscount == 1
    }

    fun isFirstDiscount(): Boolean {
        return discountType == 1
    }

    /**
     * With discountType 2 this is true and isFirstDiscount is false, with 1 it is the reverse, and
     * the default 0 makes both false.
     */
    fun isFreeTrial(): Boolean {
        return discountType == 2
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes six Ints, one Double, then four nullable Strings; a null String is written as null
     * and is read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isDiscount)
        parcel.writeInt(discountSampleType)
        parcel.writeInt(discountSamplePeriod)
        parcel.writeInt(discountPeriod)
        parcel.writeInt(discountPeriodType)
        parcel.writeInt(discountType)
        parcel.writeDouble(discountPrice)
        parcel.writeString(discountName)
        parcel.writeString(discountDesc)
        parcel.writeString(discountEndTime)
        parcel.writeString(discountStartTime)
    }

    companion object CREATOR : Parcelable.Creator<DiscountData> {
        /**
         * Reads in exactly the order writeToParcel wrote, then passes the values by position, so
         * this order must also match the constructor's parameter order.
         */
        override fun createFromParcel(parcel: Parcel): DiscountData {
            val isDiscount = parcel.readInt()
            val discountSampleType = parcel.readInt()
            val discountSamplePeriod = parcel.readInt()
            val discountPeriod = parcel.readInt()
            val discountPeriodType = parcel.readInt()
            val discountType = parcel.readInt()
            val discountPrice = parcel.readDouble()
            val discountName = parcel.readString()
            val discountDesc = parcel.readString()
            val discountEndTime = parcel.readString()
            val discountStartTime = parcel.readString()

            return DiscountData(
                isDiscount,
                discountSampleType,
                discountSamplePeriod,
                discountPeriod,
                discountPeriodType,
                discountType,
                discountPrice,
                discountName,
                discountDesc,
                discountEndTime,
                discountStartTime
            )
        }

        override fun newArray(size: Int): Array<DiscountData?> {
            return arrayOfNulls(size)
        }
    }
}
