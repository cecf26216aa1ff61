/*
 * Binds product cards for a horizontal product list with single selection. The first bind works
 * out one shared item width from the screen width. A placeholder item shows a shimmer, and a real
 * item gets its subject, title, sale tag and description. Every bind then styles the card for
 * selection, using the background, stroke width and stroke color that subclasses supply, and a
 * payload bind reapplies only that selection styling.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.commonbase.recyclerview.RadioBaseQuickAdapter
import com.ralbenex.commonbase.ui.shimmer.ShimmerConstraintLayout
import com.ralbenex.commonbase.utils.dpToPx
import com.ralbenex.commonbase.utils.toSpanned
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView
import app.privacy.AppConfig

abstract class BaseProductAdapter(list: ArrayList<ProductDataV2>? = null) :
    RadioBaseQuickAdapter<Any, BaseViewHolder>(
        R.layout.bgas_item_product_update,
        @Suppress("UNCHECKED_CAST") (list as ArrayList<Any>?)
    ) {

    /**
     * This is 0 until the first convert computes it, and every later bind reuses the cached value.
     */
    var itemWidth = 0

    init {
        // For each click, the interceptor answers true exactly when the item at that position is
        // an empty placeholder.
        setClickInterceptor { _, position -> (getItem(position) as ProductDataV2).isEmpty }
    }

    /**
     * The value is read once when the adapter is built, and it is -1 when no WindowManager is
     * available.
     */
    val screenWidth: Int =
        (Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?)
            ?.let {
                val point = Point()
                it.defaultDisplay.getSize(point)
                point.x
            } ?: -1

    abstract val selectedBackgroundColor: Int

    abstract val strokeWidth: Int

    abstract val strokeColor: ColorStateList

    override fun convert(holder: BaseViewHolder, item: Any) {

        val productDataV2 = item as ProductDataV2
        val reviewManager = AppConfig.manager

        // Columns start at 5 and drop until screenWidth / (columns + 0.5) reaches the minimum. For
        // example, with 1080 px and a minimum of 360 px, 5, 4 and 3 give 196, 240 and 308; 2 gives
        // 432, which becomes the width.
        if (itemWidth == 0) {
            val minItemWidth = dpToPx(120, context)
            val maxColumns = 5
            var columns = maxColumns
            while (columns > 1 && (screenWidth / (columns + 0.5)) < minItemWidth) {
                columns--
            }
            itemWidth = (screenWidth / (columns + 0.5)).toInt()
            // 宽度计算的日志信息
            val logMessage = "convert: $screenWidth  $minItemWidth  $itemWidth  $columns"
            reviewManager.getAppConfig()
        }
        // item 视图的大小
        (holder.itemView.layoutParams as RecyclerView.LayoutParams).width = itemWidth

        //  item 里面内容视图的显示
        val productLayout = holder.getView<ShimmerConstraintLayout>(R.id.product_layout)
        // A placeholder only shows the shimmer; text fields are bound only for real products.
        if (productDataV2.isEmpty) {
            productLayout.showShimmer(true)

        } else {
            productLayout.hideShimmer()

            val isHasData = !productDataV2.subTitle.isNullOrEmpty()
            holder
                .setVisible(R.id.sale_tv, isHasData)
                .setText(R.id.day_tv, productDataV2.subject)
                .setText(R.id.title_tv, productDataV2.title?.toSpanned())
                .setText(R.id.sale_tv, productDataV2.subTitle?.toSpanned())


            // A non-blank discount supDesc wins when the product has a discount; otherwise the
            // product's own supDesc is used.
            val supDesc = if (productDataV2.isHasDiscount
                && productDataV2.discount?.supDesc?.isBlank() == false
            ) {
                productDataV2.discount?.supDesc
            } else {
                productDataV2.supDesc
            }

            // The description is hidden when it is null or blank.
            val isSubDescGone = supDesc == null || supDesc.isBlank()
            holder
                .setVisible(R.id.desc_tv, !isSubDescGone)
                .setText(R.id.desc_tv, supDesc)
        }

        // Selection styling is applied to placeholders as well as real products.
        bindSelection(holder, productDataV2)
        val textColor = reviewManager.getAppConfig().productTextColor
        // When enabled, a non-blank sale tag gets the sale background and white text (-1 is opaque
        // white).
        if (textColor.openAdapterUpdate) {
            val getView = holder.getView<TextView>(R.id.sale_tv)
            if (!getView.text.toString().isBlank()) {
                getView.setBackgroundColor(context.resources.getColor(R.color.bgas_product_sale_bg))
                getView.setTextColor(-1)
            }
        }
    }

    /**
     * Payload binds skip the full rebind, but selection is reapplied after the base call so that
     * selection changes still restyle the card.
     */
    override fun convert(holder: BaseViewHolder, item: Any, payloads: List<Any>) {
        val productDataV2 = item as ProductDataV2
        super.convert(holder, productDataV2, payloads)
        bindSelection(holder, productDataV2)
    }

    /**
     * A selected card gets selectedBackgroundColor and strokeWidth, while an unselected one gets
     * white and a zero stroke; the stroke color is set in both cases.
     */
    fun bindSelection(holder: BaseViewHolder, item: ProductDataV2) {
        val getView = holder.getView<MaterialCardView>(R.id.card_view)
        val adapterPosition = holder.absoluteAdapterPosition

        getView.setCardBackgroundColor(if (isSelected(adapterPosition)) selectedBackgroundColor else Color.WHITE)
        getView.isSelected = isSelected(adapterPosition)
        getView.strokeWidth = if (isSelected(adapterPosition)) strokeWidth else 0
        getView.setStrokeColor(strokeColor)
    }
}
