/*
 * Carries two optional lists of HWPdsBean and copies them through a Parcel. Each list is written
 * as a presence flag, then its size, then each element in order, and createFromParcel reads that
 * same sequence, so a null list and an empty list stay distinct.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HuaweiProductConfigBean(
    val subPds: List<HWPdsBean>?,
    val prePds: List<HWPdsBean>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag with no size marks a null list, while 1 is followed by the count; for example,
        // two items write 1, 2, item, item.
        if (subPds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subPds.size)
            for (i in subPds) i.writeToParcel(parcel,flags)
        }
        if (prePds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prePds.size)
            for (i in prePds) i.writeToParcel(parcel,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HuaweiProductConfigBean> {
        override fun createFromParcel(parcel: Parcel): HuaweiProductConfigBean {

            var subPds: MutableList<HWPdsBean>? = null
            var prePds: MutableList<HWPdsBean>? = null

            if (parcel.readInt()!= 0) {
                subPds = ArrayList()
                // The range end is read once, so the count read here decides how many elements are
                // taken before prePds' flag is read.
                for (i in 0 until parcel.readInt()) subPds.add(HWPdsBean.createFromParcel(parcel))
            }
            if (parcel.readInt() != 0) {
                prePds = ArrayList()
                for (i in 0 until parcel.readInt()) prePds.add(HWPdsBean.createFromParcel(parcel))
            }

            return HuaweiProductConfigBean(
                subPds,
                prePds
            )
        }

        override fun newArray(size: Int): Array<HuaweiProductConfigBean?> {
            return arrayOfNulls(size)
        }
    }
}
