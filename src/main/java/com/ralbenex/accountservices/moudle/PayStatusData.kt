/*
 * Holds a single subscription status string and carries it across Parcels. Its checks compare that
 * string exactly and case-sensitively against fixed values.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import app.permissions.AppHelper

@Keep
data class PayStatusData(var subStatus:String? = null): AppHelper(9),Parcelable {

    /**
     * Reads the one string that writeToParcel writes, so the two must stay in step.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel,desc :Int) {
        parcel.writeString(subStatus)
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * 是否签约状态
     */
    fun isAliSubStateNormal():Boolean{
        // A null or empty subStatus yields false, and only an exact "NORMAL" yields true, so
        // "normal" is false.
        return (!TextUtils.isEmpty(subStatus) && "NORMAL".equals(subStatus))
    }


    /**
     * 是否未签约状态
     */
    fun isAliSubStateNoSign():Boolean{
        return (!TextUtils.isEmpty(subStatus) && "UNSIGN".equals(subStatus))
    }


    /**
     * 是否需要恢复订阅
     */
    fun isNeedResumeRequestSubState():Boolean{
         // There is no empty check here, and a null subStatus simply fails the comparison and
         // yields false.
         return "NEED_RESUME_REQUEST_SUB_STATE".equals(subStatus)
    }



    companion object CREATOR :  Parcelable.Creator<PayStatusData> {
        override fun createFromParcel(parcel: Parcel): PayStatusData {
            return PayStatusData(parcel)
        }

        override fun newArray(size: Int): Array<PayStatusData?> {
            return arrayOfNulls(size)
        }
    }


}
