/*
 * Lists four manual categories and lets a constant travel through a Parcel as its name string, so
 * that createFromParcel rebuilds the same constant.
 */
package com.soldadex.chess.enums

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class ChessManualType : Parcelable {
    START_GAME, MIDDLE_GAME, END_GAME,GLOBAL;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChessManualType> = object : Parcelable.Creator<ChessManualType> {
            override fun createFromParcel(parcel: Parcel): ChessManualType {
                // A null string fails at the non-null assertion, and a string that names no
                // constant makes valueOf throw.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ChessManualType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
