/*
 * Holds three optional user strings and flattens them into an Android Parcel, from which the
 * creator rebuilds the object.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UserInfoData(
    var userName: String? = null,
    var userAvatar: String? = null,
    var userNo: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order of name, avatar and number must match the constructor argument order in
        // createFromParcel, or fields come back swapped.
        dest.writeString(userName)
        dest.writeString(userAvatar)
        dest.writeString(userNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfoData> {
        override fun createFromParcel(parcel: Parcel): UserInfoData {
            return UserInfoData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
