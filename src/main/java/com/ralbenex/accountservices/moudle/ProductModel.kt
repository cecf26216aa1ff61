/*
 * Carries a nullable list of ProductData through a Parcel. The list is prefixed with a presence
 * flag and a count so the reader knows how many nested items to read.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ProductModel(var data: List<ProductData>? = null) : BaseModel(),
    Parcelable {
    /**
     * Mirrors writeToParcel: a 0 flag means null data, and otherwise a size follows and then that
     * many nested parcelables, so 1, 2, item, item yields a two-element list.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<ProductData?>(size)
            repeat(size) {
                list.add(parcel.readParcelable(ProductModel::class.java.classLoader))
            }
            list as List<ProductData>
        }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val data = this.data
        if (data == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(data.size)
        for (item in data) {
            dest.writeParcelable(item, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductModel> {
        override fun createFromParcel(parcel: Parcel): ProductModel {
            return ProductModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductModel?> {
            return arrayOfNulls(size)
        }
    }
}
