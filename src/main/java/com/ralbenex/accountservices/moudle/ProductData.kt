/*
 * Describes one purchasable product, flattens its sixteen fields into a Parcel and rebuilds them
 * in the same order. It derives the order id, the price and the subscription flags from those
 * fields. is_vip_package decides both the price rule and whether the product counts as
 * auto-renewing. Subclasses may override the open getters and checks.
 */
package com.ralbenex.accountservices.moudle

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.permissions.AppHelper

@Keep
open class ProductData(
    var pid: String? = null,
    open val subject: String? = null,
    open val title: String? = null,
    open val subtitle: String? = null,
    open val productId: String? = null,
    var isShow: Int = 0,
    var vipType: Int = 0,
    var month: Int = 0,
    var cost: Double = 0.0,
    var vip_type: Int = 0,
    open val priceType: Int = 1, // 计费类型，2 为连续包月
    private val is_vip_package: Int = 1,    // 0是阿里
    private val price: Double = 0.0,
    var productType: Int = 0,
    var discount:DiscountData? = null,
    var subGroup:String? = null,
) : AppHelper(9), Parcelable {

    /**
     * Reads fields in exactly the order that writeToParcel writes them. Any reordering or added
     * field must change both methods together, or later values are read from the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        if (parcel.readInt() ==0) null else DiscountData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pid)
        parcel.writeString(subject)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(productId)
        parcel.writeInt(isShow)
        parcel.writeInt(vipType)
        parcel.writeInt(month)
        parcel.writeDouble(cost)
        parcel.writeInt(vip_type)
        parcel.writeInt(priceType)
        parcel.writeInt(is_vip_package)
        parcel.writeDouble(price)
        parcel.writeInt(productType)
        // A 0/1 marker comes before discount so the reader knows whether DiscountData's own fields
        // follow. The reader must consume them through DiscountData.CREATOR before it reads
        // subGroup.
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            discount!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(subGroup)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 获取订单商品 ID
     */
    open fun getOrderProductId(): String? {
        // A null or blank pid falls back to productId, so pid "  " with productId "p1" gives "p1".
        // productId itself is returned even when it is blank or null.
        return pid?.takeIf { !it.isBlank() } ?: productId
    }

    /**
     * 返回商品价格
     */
    open fun getPrice(): Double {

        // Ali products return price as it is, even 0.0. Other products use price unless it is 0.0
        // and then use cost, so price 0.0 with cost 12.0 gives 12.0.
        return if (isAliSub()) price else price.takeIf { it != 0.0 } ?: cost

    }

    /**
     * 是否是支付宝价格
     */
    fun isAliSub(): Boolean {
        return is_vip_package == 0
    }

    /**
     * 空数据
     */
    open fun  isEmpty(): Boolean {

        // True when the derived order id is null or blank, so pid null with productId "" gives
        // true.
        return getOrderProductId()?.takeIf { !it.isBlank() } == null


    }

    /**
     * 自动续费
     */
    open fun isSub():Boolean{
        // Ali products count as auto-renewing whatever their priceType.
        return  is_vip_package == 0 || priceType == 2
    }

    /**
     * 是否显示
     */
    fun isShow_2(): Boolean {
        return isShow == 0
    }

    open fun init() {

    }

    //获取左上角角标文案
    fun getLeftSuperscriptText(context: Context): String? {
        return null
    }

    open fun isPermanent(): Boolean {
        return vipType ==2 || productType==4
    }

    override fun toString(): String {
        return "ProductData(pid=$pid,subject=$subject,\ntitle=$title,\nsubtitle=$subtitle, \nproductId=$productId" +
                ", \nisShow=$isShow, \nvipType=$vipType, \nmonth=$month, \ncost=$cost, \nvip_type=$vip_type" +
                ", \npriceType=$priceType, \nis_vip_package=$is_vip_package, \nprice=$price" +
                ", \nproductType=$productType, \ndiscount=$discount, \nsubGroup=$subGroup)"
    }

    companion object CREATOR : Parcelable.Creator<ProductData> {
        override fun createFromParcel(parcel: Parcel): ProductData {
            return ProductData(parcel)
        }

        override fun newArray(size: Int): Array<ProductData?> {
            return arrayOfNulls(size)
        }
    }
}
