/*
 * Holds a user name and an avatar value and writes them to a Parcel as two strings. The Parcel
 * constructor reads them back in the same order, and either may be null.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.permissions.AppHelper

@Keep
data class ResetNameAndAvatarData(
    var userName: String? = null,
    var userAvatar: String? = null

) : AppHelper(9), Parcelable {
    /**
     * The name is read first and then the avatar, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(userAvatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResetNameAndAvatarData> {
        override fun createFromParcel(parcel: Parcel): ResetNameAndAvatarData {
            return ResetNameAndAvatarData(parcel)
        }

        override fun newArray(size: Int): Array<ResetNameAndAvatarData?> {
            return arrayOfNulls(size)
        }
    }
}
