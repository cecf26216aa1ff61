/*
 * Parcelable holder for one nullable subscription status string; each flag below is true only on
 * an exact match with its literal, so null yields false.
 */
package com.ralbenex.accountservices.moudle.v2

import android.text.TextUtils
import androidx.annotation.Keep
import app.permissions.AppHelper
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PayStatusDataV2(
    var subStatus: String? = null
) : AppHelper(9), android.os.Parcelable {

    /**
     * The literal is on the left of ==, so a null subStatus gives false instead of throwing.
     */
    val isNeedResumeRequestSubState: Boolean get() = "NEED_RESUME_REQUEST_SUB_STATE" == subStatus
    val isAliSubStateNormal: Boolean get() = !TextUtils.isEmpty(subStatus) && "NORMAL" == subStatus
    val isAliSubStateNoSign: Boolean get() = !TextUtils.isEmpty(subStatus) && "UNSIGN" == subStatus
}
