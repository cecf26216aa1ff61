/*
 * InviteCodeData holds an invite code and the member type and number fields tied to it, and can be
 * passed as a Parcelable. Only invitationMemberType is a nullable number, so it alone is written
 * as a presence int followed by the value. All other fields are nullable strings.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class InviteCodeData(
    var code: String? = null,
    var memberType: String? = null,
    var memberNum: String? = null,
    var invitationMemberType: Int? = null,
    var invitationMemberNum: String? = null
) : Parcelable {
    /**
     * The fourth read is the presence flag for invitationMemberType. A 0 flag yields null and
     * skips the value read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if ((parcel.readInt() == 0)) null else parcel.readInt(),
        parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must mirror the Parcel constructor. For example, invitationMemberType 2 writes 1
     * then 2, and null writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(memberType)
        parcel.writeString(memberNum)
        if (invitationMemberType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(invitationMemberType ?: 0)
        }
        parcel.writeString(invitationMemberNum)
    }

    companion object CREATOR : Parcelable.Creator<InviteCodeData> {
        override fun createFromParcel(parcel: Parcel): InviteCodeData {
            return InviteCodeData(parcel)
        }

        override fun newArray(size: Int): Array<InviteCodeData?> {
            return arrayOfNulls(size)
        }
    }
}
