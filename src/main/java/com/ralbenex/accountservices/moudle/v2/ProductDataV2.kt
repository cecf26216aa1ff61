/*
 * Parcelable product entry whose fields are all optional, with derived flags for visibility,
 * subscription type and discount eligibility. The class is open, so subclasses may override
 * isEmpty and isSub.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
open class ProductDataV2(
        var pid: Int? = null,
        var subject: String? = null,
        var title: String? = null,
        var subTitle: String? = null,
        var desc: String? = null,
        var supDesc: String? = null,
        var buttonDesc: String? = null,
        var price: Double = 0.0,
        var productId: String? = null,
        var payType: Int? = null,
        var productType: Int? = null,        // 1101 订阅
        var rightsType: Int? = null,
        var rightsNum: String? = null,
        var status: Int? = null,
        var discount: DiscountData? = null,
        var offerUsedStatus: Int = -1

) : Parcelable {

    open val isEmpty: Boolean get() = pid == null
    /**
     * Only a status of exactly 0 counts as shown; null or any other value hides it.
     */
    val isShow: Boolean get() = status != null && status == 0
    /**
     * Product type 1101 marks a subscription; a null type gives false.
     */
    open val isSub: Boolean get() = productType != null && productType == 1101
    /**
     * A discount applies only when one is present and offerUsedStatus is not 1; the default -1
     * allows it.
     */
    val isHasDiscount: Boolean get() = offerUsedStatus != 1 && discount != null

    /**
     * A plain class gets no generated toString, so this one lists all sixteen constructor fields
     * by hand.
     */
    override fun toString(): String {
        return "ProductDataV2(pid=$pid, subject=$subject, title=$title, subTitle=$subTitle, desc=$desc, supDesc=$supDesc, buttonDesc=$buttonDesc, price=$price, productId=$productId, payType=$payType, productType=$productType, rightsType=$rightsType, rightsNum=$rightsNum, status=$status, discount=$discount, offerUsedStatus=$offerUsedStatus)"
    }

}
