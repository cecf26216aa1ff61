/*
 * Parcelable holder for two optional config sections, each written as a presence int followed by
 * that section's own fields. createFromParcel reads the same sequence back, so the write and read
 * order of the two sections must stay in step.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
open class AppConfigDataBean(
    open val uninstallMenuDiscount: UninstallMenuDiscountBean? = null,
    open val tripleScreenConfig: TripleScreenConfig? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val uninstallMenuDiscount = this.uninstallMenuDiscount
        // A 0 marks a missing section and a 1 precedes its inline fields; for example a bean with
        // only tripleScreenConfig writes 0, then 1 and that section's data.
        if (uninstallMenuDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            uninstallMenuDiscount.writeToParcel(parcel, flags)
        }
        val tripleScreenConfig = this.tripleScreenConfig
        if (tripleScreenConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tripleScreenConfig.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AppConfigDataBean> {
        override fun createFromParcel(parcel: Parcel): AppConfigDataBean {
            return AppConfigDataBean(
                if (parcel.readInt() == 0) null else UninstallMenuDiscountBean.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else TripleScreenConfig.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<AppConfigDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
