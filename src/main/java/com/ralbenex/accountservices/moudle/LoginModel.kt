/*
 * Wraps an optional LoginData as a Parcelable model, writing the nested LoginData as a whole
 * parcelable so that its class name is stored along with its fields.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class LoginModel(
    var data: LoginData? = null
) : StringDataModel(1) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null value is written as a null marker and reads back as null.
        dest.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LoginModel> {
        override fun createFromParcel(parcel: Parcel): LoginModel {
            // The class loader given here is used to find LoginData's class and CREATOR when the
            // nested object is read back.
            return LoginModel(
                parcel.readParcelable(LoginModel::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<LoginModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginModel> = Creator()
    }
}
