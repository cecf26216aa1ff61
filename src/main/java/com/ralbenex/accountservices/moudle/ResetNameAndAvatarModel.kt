/*
 * Wraps one ResetNameAndAvatarData for Parcel transport as a single nested Parcelable. Writing and
 * reading touch only that object, and a null data stays null.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ResetNameAndAvatarModel(var data: ResetNameAndAvatarData? = null)
    : BaseModel(), Parcelable {
    /**
     * The class loader given here must resolve ResetNameAndAvatarData when the nested object is
     * rebuilt.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ResetNameAndAvatarModel::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResetNameAndAvatarModel> {
        override fun createFromParcel(parcel: Parcel): ResetNameAndAvatarModel {
            return ResetNameAndAvatarModel(parcel)
        }

        override fun newArray(size: Int): Array<ResetNameAndAvatarModel?> {
            return arrayOfNulls(size)
        }
    }
}
