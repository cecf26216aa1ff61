/*
 * Response model that wraps a BindStatusData. Only data is parceled, as a nested Parcelable, so
 * the inherited code and msg come back as -1 and null.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class BindStatusModel(var data: BindStatusData? = null) : BaseModel() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(data, flags)
    }



    companion object CREATOR : Parcelable.Creator<BindStatusModel> {
        override fun createFromParcel(parcel: Parcel): BindStatusModel {
            // The class loader is needed to resolve the nested BindStatusData. A null data written
            // out reads back as null.
            return BindStatusModel(parcel.readParcelable(BindStatusModel::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<BindStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
