/*
 * Parcelable holder for three strings, name, text and date, which writeToParcel writes in that
 * order and the companion CREATOR reads back.
 */
package com.soldadex.chess.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class InformationBean(val name: String, val text: String, val date: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeString(text)
            writeString(date)
        }
    }

    companion object CREATOR: Parcelable.Creator<InformationBean> {
        /**
         * Reads must follow the name, text, date order of writeToParcel. If any read string is
         * null, !! throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): InformationBean = parcel.run {
            InformationBean(
                readString()!!, readString()!!, readString()!!
            )
        }

        override fun newArray(size: Int): Array<InformationBean?> = arrayOfNulls(size)

    }
}
