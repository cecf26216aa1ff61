/*
 * Wraps a list of OrderRecordData for parceling, with a presence flag so a null list and an empty
 * list come back as different values. writeToParcel writes 0 for null, or else 1, the size and
 * then each record through writeParcelable. CREATOR reads the same sequence back and loads each
 * record with this class's class loader.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
class OrderRecordModel(
    var data: List<OrderRecordData>? = null
) : BaseModel() {
    companion object CREATOR : Parcelable.Creator<OrderRecordModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): OrderRecordModel {
            return OrderRecordModel(
                data = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // null entries are kept as they were written
                    ArrayList<OrderRecordData?>(size).apply {
                        repeat(size) {
                            this.add(
                                parcel.readParcelable<OrderRecordData>(
                                    OrderRecordModel::class.java.classLoader
                                )
                            )
                        }
                    } as List<OrderRecordData>
                }
            )
        }

        override fun newArray(size: Int): Array<OrderRecordModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The reader uses this count to decide how many readParcelable calls to make; an empty
            // list writes 1 then 0 and reads back as an empty list, not null.
            dest.writeInt(data!!.size)
            data!!.forEach { dest.writeParcelable(it, flags) }
        }
    }
}
