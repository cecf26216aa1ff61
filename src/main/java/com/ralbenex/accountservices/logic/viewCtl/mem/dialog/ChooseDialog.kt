/*
 * Dialog that lets the user pick one of two pay methods for a product and reports the pick as a
 * number. Back and outside touches don't close it. The listeners set here close it through the
 * icon, which then calls menuState, or the subscribe button, which calls paymentCallback. The two
 * radio buttons are kept mutually exclusive.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem.dialog

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import com.ralbenex.accountservices.logic.databinding.BgasDialogChoosePaymethodBinding
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.commonbase.base.dialog.BaseVBDialog
import com.blankj.utilcode.util.Utils

class ChooseDialog(
    context: Context
) : BaseVBDialog<BgasDialogChoosePaymethodBinding>(context) {
    var product: ProductDataV2? = null
    /** Told when the dialog is closed without a choice. */
    var menuState: (() -> Unit)? = null
    /** Told the chosen method: 2 WeChat, 1 Alipay, 0 none. */
    var paymentCallback: ((Int) -> Unit)? = null

    override fun onInitViews() {
        setCancelable(false) //设置是否可以被取消
        setCanceledOnTouchOutside(false) //设置点击dialog外部任意区域不关闭dialog
        binding.run {
            icon.setOnClickListener {
                dismiss()
                menuState?.invoke()
            }

            // The price is read when the views are set up, so product must be assigned before
            // then; a null product shows the text null.
            price.text = product?.price.toString()

            tencentPayLayout.setOnClickListener {

                tencentPayRadio.isChecked = true
                paysupalRadio.isChecked = false
            }
            paysupalLayout.setOnClickListener {
                paysupalRadio.isChecked = true
                tencentPayRadio.isChecked = false
            }
            // These listeners uncheck the other radio when either one is checked directly,
            // matching what the row click listeners do.
            tencentPayRadio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    paysupalRadio.isChecked = false
                }
            }


            paysupalRadio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    tencentPayRadio.isChecked = false
                }
            }

            subscribe.setOnClickListener {
                // The dialog is dismissed before the pick is reported; with neither radio checked,
                // the callback gets 0.
                dismiss()
                paymentCallback?.invoke(if (tencentPayRadio.isChecked) 2 else if (paysupalRadio.isChecked) 1 else 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation comes from the application's resources, not the dialog's context. In
        // portrait, lastRadio keeps the value it already had.
        val mConfiguration: Configuration = Utils.getApp().resources.configuration //获取设置的配置信息
        val ori = mConfiguration.orientation //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            lastRadio = 0.5f
        }
        super.onCreate(savedInstanceState)
    }


}
