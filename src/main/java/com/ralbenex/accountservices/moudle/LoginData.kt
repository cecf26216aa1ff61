/*
 * Holds a signed-in user's token, name, number, id and avatar, and moves them through a Parcel by
 * writing and reading the five strings in constructor order, so both sides must change together.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LoginData(
    var token: String? = null,
    var userName: String? = null,
    var userNo: String? = null,
    var userId: String? = null,
    var userAvatar: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null string survives the round trip, because readString returns null for a null that
        // writeString stored.
        dest.writeString(token)
        dest.writeString(userName)
        dest.writeString(userNo)
        dest.writeString(userId)
        dest.writeString(userAvatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LoginData> {
        override fun createFromParcel(parcel: Parcel): LoginData {
            return LoginData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoginData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginData> = Creator()
    }
}
