/*
 * Shows one discounted subscription offer on top of BaseMemActivity. The getters give the base
 * class its views, validateRequest narrows the product request, and handleProducts accepts only a
 * single product. On first resume the discount point is displayed and an eligibility check starts.
 * bindProductData fills the title area and passes the product to memViewController, both for a
 * product UninstallMenuDiscount already holds and for one that arrives later.
 */
package com.ralbenex.accountservices.ui.mem.uninstall

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.accountservices.logic.UninstallMenuDiscount
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseMemActivity
import com.ralbenex.accountservices.logic.viewCtl.mem.MemViewModule
import com.gyf.immersionbar.ImmersionBar
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProxyRequest
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasActivityUninstallMenuBinding
import com.ralbenex.accountservices.ui.mem.adapter.ProductAdapter
import com.ralbenex.commonbase.utils.toSpanned
import com.ralbenex.commonbase.utils.dpToPx
import com.ralbenex.commonbase.utils.resumeSafely
import com.google.android.material.button.MaterialButton
import app.privacy.AppConfig
import kotlinx.coroutines.launch

class UninstallMenuDiscountActivity : BaseMemActivity<BgasActivityUninstallMenuBinding>() {

    override fun getStatusBarColor() = R.color.mem_item_product_bg_normal


    /**
     * Each getter returns a view from the view binding, so the base class can drive these views
     * without knowing this layout.
     */
    override fun getImageView(): ImageView = binding.bgasIvBack
    override fun getMemServiceDescView(): TextView = binding.bgasTvMemServiceDesc
    override fun getDescView(): TextView = binding.bgasTvDesc
    override fun getRecyclerView(): RecyclerView = binding.bgasRvProduct
    override fun getSubscribeButton(): MaterialButton = binding.bgasBtnPay
    override fun getRestoreView(): View = binding.bgasTvRestoreMem
    override fun getProtocolContainer(): LinearLayout = binding.bgasLlCheckProtocol
    override fun getSubInstructionsView(): TextView = binding.bgasTvSubInstructions
    override fun getPaymentProtocolView(): TextView = binding.bgasTvPaymentProtocol
    override fun getProtocolCheckBox(): CheckBox = binding.cbProtocol

    /**
     * Holds the last product passed to bindProductData and stays null until a product has been
     * bound.
     */
    private var selectedProduct: ProductDataV2? = null
    override fun onFirstResume() {
        super.onFirstResume()
        memViewController.onStateChanged = ::onMemInfoChanged


        val mmKv = UninstallMenuDiscount.discountStore
        val discountTime = mmKv.decodeLong("enable_show_discount_time", 0L)
        // The check runs in lifecycleScope, so it is cancelled if the activity is destroyed first,
        // and it does not hold up the lines below.
        lifecycleScope.launch {
            UninstallMenuDiscount.checkDiscountEligibility()
        }

        // The remote config value wins, and the stored point is read only when remote config or
        // its field is null.
        var point = AppConfig.manager.getAppConfig().eventBus.remoteConfig?.uninstallMenuDiscountPoint
            ?: UninstallMenuDiscount.discountStore.decodeDouble("uninstall_menu_discount_point")
        binding.bgasTvDiscountPoint.text = point.toString()
        // The description shows the point times ten as a whole number, so a point of 0.8 gives 8.0
        // and is formatted as 8.
        binding.bgasTvDiscountDesc.text =
            getString(R.string.bgas_mem_uninstall_menu_discount_point_des_1)
                .format((point * 10).toInt())

        // When UninstallMenuDiscount already holds product data, it is bound now without waiting
        // for handleProducts.
        UninstallMenuDiscount.productData?.let { productData ->
            bindProductData(productData)
        }
    }

    private fun onMemInfoChanged(memInfo: MemViewModule) {
    }

    /**
     * Returns true only for a list of exactly one product, which gets bound; a null, empty or
     * multi-item list returns false and binds nothing.
     */
    override fun handleProducts(products: List<ProductDataV2>?): Boolean {
        if (products.isNullOrEmpty()) {
            return false
        }
        val size = products!!.size
        if (size == 1) {
            products.get(0)?.apply {
                bindProductData(this)
            }
        } else {
            return false
        }
        return true
    }

    private fun createProductsDummyList(): ArrayList<ProductDataV2> {
        val list = ArrayList<ProductDataV2>(4)

        var index = 0
        while (index < 4) {
            list.add(ProductDataV2())
            ++index
        }

        return list
    }

    override fun createProductAdapter(): ProductAdapter {
        return ProductAdapter(
            this,
            createProductsDummyList()
        )
    }

    fun bindProductData(item: ProductDataV2) {
        selectedProduct = item
        binding.apply {
            // The title, subtitle, placeholder and description backgrounds are cleared to
            // transparent as the product data arrives.
            bgasTvTitle.setBackgroundColor(Color.TRANSPARENT)
            bgasTvSubTitle.setBackgroundColor(Color.TRANSPARENT)
            bgasViewPlaceholder.setBackgroundColor(Color.TRANSPARENT)
            bgasTvDesc.setBackgroundColor(Color.TRANSPARENT)
            bgasLoading.hide()
            bgasTvTitle.text = item.title?.let { it.toSpanned() }
            bgasTvSubTitle.text = item.subTitle?.let { it.toSpanned() }
            memViewController.bindProduct(item)
        }
    }

    /**
     * Every request made here turns off forced refresh and turns on caching.
     */
    override fun validateRequest(request: ProxyRequest) {
        request.forceRefresh = false
        request.cacheEnabled = true
        // Uses the same lookup order as the discount point: the remote config product id first,
        // then the stored product id.
        val remoteProduct = AppConfig.manager.getAppConfig().eventBus.remoteConfig?.uninstallMenuDiscountProductId
            ?: UninstallMenuDiscount.discountStore.decodeString("uninstall_menu_discount_product")
        if (!remoteProduct.isNullOrBlank()) {
            // With a non-blank id, the request asks for that one product only, and its loading
            // indicator is turned off.
            request.items = arrayListOf(
                (AppConfig.manager.getAppConfig().eventBus.remoteConfig?.uninstallMenuDiscountProductId
                    ?: UninstallMenuDiscount.discountStore.decodeString(
                        "uninstall_menu_discount_product"
                    ))!!
            )
            if (!request.items.isEmpty()) {
                request.showLoading = false
            }
        }
    }

    override fun isImmersionOverridden(immersionBar: ImmersionBar): Boolean {
        val barParams = immersionBar.barParams
        barParams.statusBarDarkFont = true
        barParams.statusBarColor = 0
        barParams.fullScreen = true
        return true
    }
}
