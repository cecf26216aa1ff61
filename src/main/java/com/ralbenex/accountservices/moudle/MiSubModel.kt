/*
 * Wraps an optional MiSubData in a Parcelable model whose parcel holds only that nested object.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class MiSubModel(
    var data: MiSubData? = null
) : BaseModel() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null data is recorded as null, and createFromParcel then builds a model with data left
        // null.
        dest.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MiSubModel> {
        override fun createFromParcel(parcel: Parcel): MiSubModel {
            // MiSubModel's class loader is used to locate MiSubData when the nested object is
            // read.
            return MiSubModel(
                parcel.readParcelable(MiSubModel::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<MiSubModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiSubModel> = Creator()
    }
}
