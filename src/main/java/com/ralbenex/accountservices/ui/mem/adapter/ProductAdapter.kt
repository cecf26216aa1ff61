/*
 * Supplies the drawing values a BaseProductAdapter reads for its product items: a stroke width, a
 * stroke color and a selected-item background. Each one is looked up from the activity's resources
 * on every read instead of being stored.
 */
package com.ralbenex.accountservices.ui.mem.adapter

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseMemActivity
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.utils.toSpanned
import com.ralbenex.commonbase.utils.dpToPx
import com.ralbenex.commonbase.utils.resumeSafely

class ProductAdapter(val activity: BaseMemActivity<*>, list: ArrayList<ProductDataV2>) :
    BaseProductAdapter(list) {


    /**
     * The 4 dp width goes through dpToPx with the activity, and the result is truncated to a whole
     * Int.
     */
    override val strokeWidth: Int get() {
        return dpToPx(4, activity).toInt()
    }

    override val strokeColor: ColorStateList get() {
        return ContextCompat.getColorStateList(this.activity, R.color.mem_bg_normal)!!
    }

    override val selectedBackgroundColor: Int get() {
        return ContextCompat.getColor(this.activity, R.color.mem_item_product_bg_normal)
    }
}
