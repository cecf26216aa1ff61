/*
 * Gives BaseMemActivity the views of the membership layout and a product adapter. Each get
 * override maps one binding field to the role the base class asks for. The image and subscribe
 * button are declared nullable, so the base class must handle them being absent.
 */
package com.ralbenex.accountservices.ui.mem

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseMemActivity
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasActivityMemBinding
import com.ralbenex.accountservices.ui.mem.adapter.ProductAdapter
import com.google.android.material.button.MaterialButton

class MemActivity : BaseMemActivity<BgasActivityMemBinding>() {

    override fun getStatusBarColor(): Int {
        return R.color.c_666666
    }

    override fun getPaymentProtocolView(): TextView = binding.textView3

    override fun getSubInstructionsView(): TextView = binding.textView5

    override fun getImageView(): ImageView? = binding.imageView

    override fun getDescView(): TextView = binding.textView1

    override fun getSubscribeButton(): MaterialButton? = binding.button

    override fun getMemServiceDescView(): TextView = binding.textView2

    override fun getRestoreView(): View = binding.textView4

    /**
     * The adapter starts with four rows built from default ProductDataV2 objects, so the list
     * shows four entries before any other data is supplied.
     */
    override fun createProductAdapter(): ProductAdapter {
        val items = ArrayList<ProductDataV2>(4).apply {
            repeat(4) {
                add(ProductDataV2())
            }
        }
        val adapter = ProductAdapter(this, items)
        return adapter
    }

    override fun getProtocolContainer(): LinearLayout = binding.container

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun getProtocolCheckBox(): CheckBox = binding.checkBox
}
