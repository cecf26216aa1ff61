/*
 * A StringDataModel fixed at type 1 whose parcel form is only that int, so a rebuilt instance has
 * dataStr null.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class UserInfoModel : StringDataModel(1){

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<UserInfoModel> {
        override fun createFromParcel(parcel: Parcel): UserInfoModel {
            // Consumes the type int so the parcel position matches what writeToParcel wrote.
            parcel.readInt()
            return UserInfoModel()
        }

        override fun newArray(size: Int): Array<UserInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
