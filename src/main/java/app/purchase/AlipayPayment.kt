/*
 * Starts an Alipay payment or signing flow for a purchase request and reports the outcome to a
 * PurchaseListener as a PayResult. pay checks the request's v2 order data and branches on
 * signType. For sign-to-pay it opens the signing page through a view intent. For pay-to-sign or a
 * null signType it passes signInfo or payInfo to launchPayment. launchPayment runs the SDK payment
 * in the background and hands the raw result to PurchaseResultHandler on the main thread.
 */
package app.purchase

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope

import com.alipay.sdk.app.PayTask
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.proxy.req.PurchaseReq

import app.payment.PayResult
import app.payment.PaymentChannel

import app.resources.StringResources as ResUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class AlipayPayment : PaymentChannel {

    override val channelType = 1

    override fun pay(activity: ComponentActivity, req: PurchaseReq, listener: PurchaseListener) {
        val orderData = req.orderDataV2

        // Without order data nothing can be launched, so code 2007 is reported with a resource
        // message and pay returns.
        if (orderData == null) {
            val msg = ResUtils.getString(2131755521, JniLib.getMsg(2007))
            listener.onPurchaseResult(PayResult(2007, msg, null))
            return
        }

        when (orderData.signType) {
            "sign-to-pay" -> {
                // 先签约后支付：直接打开支付宝签约页面
                val signInfo = orderData.signInfo
                if (signInfo != null) {
                    try {
                        // signInfo is URL-encoded as UTF-8 so its characters stay inside the
                        // single sign_params query value.
                        val uri = Uri.parse("alipays://" + "platformapi/startapp?appId=" +
                                "60000157&appClearTop=false&startMultApp=YES&sign_params="+ URLEncoder.encode(signInfo, "utf-8"))
                        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        // Code 3005 is reported as soon as the intent starts, without waiting for
                        // the signing outcome.
                        val msg = ResUtils.getString(2131755530, JniLib.getMsg(3005))
                        listener.onPurchaseResult(PayResult(3005, msg, null))
                    } catch (e: UnsupportedEncodingException) {
                        listener.onPurchaseResult(PayResult(-1, e.message ?: "UnsupportedEncodingException", null))
                        e.printStackTrace()
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles the URI, which is reported as code 4.
                        e.printStackTrace()
                        listener.onPurchaseResult(PayResult(4))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        listener.onPurchaseResult(PayResult(-1, e.message ?: "fail", null))
                    }
                } else {
                    // A missing signInfo, like a missing payInfo below, is reported as code 7.
                    listener.onPurchaseResult(PayResult(7))
                }
            }
            "pay-to-sign" -> {
                val signInfo = orderData.signInfo
                if (signInfo != null) {
                    launchPayment(activity, req, orderData, signInfo, listener)
                } else {
                    listener.onPurchaseResult(PayResult(7))
                }
            }
            null -> {
                val payInfo = orderData.payInfo
                if (payInfo != null) {
                    launchPayment(activity, req, orderData, payInfo, listener)
                } else {
                    listener.onPurchaseResult(PayResult(7))
                }
            }
        }
    }

    companion object {
        fun launchPayment(activity: ComponentActivity,
                           req: PurchaseReq,
                           data: OrderData,
                           msg: String,
                           listener: PurchaseListener) {
            // The coroutine belongs to the activity's lifecycleScope, so it is cancelled if the
            // activity is destroyed before the SDK returns.
            val lifeScope = activity.lifecycleScope
            lifeScope.launch(Dispatchers.IO) {
                val alipay = PayTask(activity)
                // payV2 blocks until the payment returns, which is why this runs on
                // Dispatchers.IO.
                val result = alipay.payV2(msg, true)
                // The raw result, order data, request and listener go to PurchaseResultHandler,
                // which runs as a suspend block on the main dispatcher.
                withContext(Dispatchers.Main, PurchaseResultHandler(result, data, req, listener, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
        }
    }
}
