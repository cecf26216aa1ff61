// Stand-in for Alipay's PayTask (com.alipay.sdk.app), which opens the Alipay app or its web cashier
// and waits for the user; neither can run here. Billing is not rebuilt: every payment answers 6001,
// the user left the cashier. Only tests may set `paid`.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {
    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to if (paid) "9000" else "6001", "memo" to "", "result" to "")

    companion object {
        @JvmStatic
        var paid = false
    }
}
