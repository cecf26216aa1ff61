/*
 * Holds the settings of one purchase request, built through chainable setters that each return the
 * same instance while the public properties keep private setters. The createConsumablesReq factory
 * reads the app configuration to pick a pay method from the install channel and the enabled method
 * flag bits, then fills in the product details with toast and loading dialog on.
 * getPurchaseClassV2 turns the chosen pay method into a purchase class flag value. Parceling keeps
 * no fields, so a request passed through a Parcel comes back with defaults.
 */
package com.ralbenex.accountservices.proxy.req

import android.os.Parcel
import android.os.Parcelable
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import app.privacy.ChannelInfo
import app.privacy.AppConfig

open class PurchaseReq : Parcelable {
    /** 购买方法  */
    var payMethod = 0
        private set
    var payType: Int? = null
        private set

    /** 商品ID  */
    var productId = ""
        private set

    /** 商品名称  */
    var productName = ""
        private set

    /** 商品价格  */
    val productPrice: Double by lazy { _productPrice }

    /** 是够显示加载框  */
    var showLoadDialog = false
        private set

    /** 是够显示Toast  */
    var showToast = false
        private set

    /** 开发者透传值  */
    var developerPayload = ""
        private set

    /** 商品付费类型 */
    var priceType = 2
        private set

    /** 商品数据  */
    var productDataV2: ProductDataV2? = null
        private set

    /** 购买订单  */
    var orderDataV2: OrderData? = null
        private set

    /** 标识是由平台管理的商品 */
    private val isManagedGoods = true


    /**
     * Backs productPrice, whose lazy delegate caches this value on its first read; a
     * setProductPrice call made after that read does not change productPrice.
     */
    private var _productPrice: Double = 0.0

    /**
     * Returns a reference to getPurchaseClassV2 rather than its Int result, so callers must invoke
     * the returned function to get the flag.
     */
    @Deprecated("使用 getPurchaseClassV2")
    fun getPurchaseClass() = this::getPurchaseClassV2

    /** 按购买方法返回购买类别标志位 */
    fun getPurchaseClassV2(): Int = when (payMethod) {
        // Each listed method maps to its own power-of-two value and any other, such as 1, 4 or 5
        // from createConsumablesReq, falls to 2; for example pay method 7 yields 16.
        0 -> {
            1
        }
        3 -> {
            4
        }
        7 -> {
            16
        }
        8 -> {
            32
        }
        9 -> {
            64
        }
        else -> {
            2
        }
    }

    // region 设置方法



    fun setDeveloperPayload(developerPayload: String): PurchaseReq {
        this.developerPayload = developerPayload
        return this
    }

    fun setOrderDataV2(orderDataV2: OrderData): PurchaseReq {
        this.orderDataV2 = orderDataV2
        return this
    }

    fun setPayMethod(payMethod: Int): PurchaseReq {
        this.payMethod = payMethod
        return this
    }

    fun setPayType(payType: Int): PurchaseReq {
        this.payType = payType
        return this
    }

    fun setPriceType(priceType: Int): PurchaseReq {
        this.priceType = priceType
        return this
    }

    fun setProductDataV2(productDataV2: ProductDataV2): PurchaseReq {
        this.productDataV2 = productDataV2
        return this
    }

    fun setProductId(productId: String): PurchaseReq {
        this.productId = productId
        return this
    }

    fun setProductName(productName: String): PurchaseReq {
        this.productName = productName
        return this
    }

    fun setProductPrice(productPrice: Double): PurchaseReq {
        _productPrice = productPrice
        return this
    }

    fun setShowLoadDialog(showLoadDialog: Boolean): PurchaseReq {
        this.showLoadDialog = showLoadDialog
        return this
    }

    fun setShowToast(showToast: Boolean): PurchaseReq {
        this.showToast = showToast
        return this
    }
    // endregion

    override fun describeContents(): Int = 0

    /**
     * Only a marker int of 1 is written, and createFromParcel reads it back and builds a fresh
     * PurchaseReq, so no setter values cross the Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseReq> = object : Parcelable.Creator<PurchaseReq> {
            override fun createFromParcel(parcel: Parcel): PurchaseReq {
                parcel.readInt()  // 读取
                return PurchaseReq()
            }

            override fun newArray(size: Int): Array<PurchaseReq?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 创建消耗型商品请求
         * @param productId 需要购买的商品ID
         * @param productName 商品名称
         * @param productPrice 商品实际金额
         */
        @JvmStatic
        fun createConsumablesReq(
            productId: String,
            productName: String,
            productPrice: Double,
        ): PurchaseReq {
            return PurchaseReq().apply {
                val config = AppConfig.manager.getAppConfig()
                val bits = config.payConfig.methodFlags

                // Channel checks run in a fixed order and the first one whose list contains the
                // channel and whose flag bit is set wins; for example a channel in the xiaomi list
                // with bit 8 set gives 3, while without that bit it falls through to the later
                // checks and ends at 1 unless one of them passes.
                val payChannel = if (ChannelInfo.huaweiChannels.contains((config.storage.f as ChannelInfo).channel) && (bits and 0x80) != 0) {
                    7
                } else if (ChannelInfo.xiaomiChannels.contains((config.storage.f as ChannelInfo).channel) && (bits and 8) != 0) {
                    3
                } else if (ChannelInfo.vivoChannels.contains((config.storage.f as ChannelInfo).channel) && (bits and 0x20) != 0) {
                    5
                } else if (ChannelInfo.oppoChannels.contains((config.storage.f as ChannelInfo).channel) && (bits and 0x10) != 0) {
                    4
                } else if ((config.storage.f as ChannelInfo).isGoogle() && (bits and 0x200) != 0) {
                    9
                } else {
                    1
                }
                setPayMethod(payChannel)
                setShowToast(true)
                setShowLoadDialog(true)
                setProductId(productId)
                setProductName(productName)
                setProductPrice(productPrice)
                // Consumables use price type 0, replacing the default of 2.
                setPriceType(0)
            }
        }
    }
}
