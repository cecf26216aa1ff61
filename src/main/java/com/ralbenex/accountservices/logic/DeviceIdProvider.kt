/*
 * Gathers several unrelated device-facing roles in one class, with the integer kind choosing how
 * getDeviceId reads an identifier. requestDeviceToken copies an AccountRequest into a
 * DataReportRequest, hands it to a background thread built around the shared reportService, then
 * polls TaskHolder.lastReport until a result appears or time runs out. The report's fields are
 * then copied into a DeviceTokenResult. getDeviceId binds a remote identifier service and reads
 * the id over a raw Binder call when kind is 3. For other kinds it calls IdentifierManager's
 * method by reflection. The companion holds the shared instances and the report service that these
 * calls read.
 */
package com.ralbenex.accountservices.logic

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.os.Parcel
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import animation.AnimatorProvider
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.blankj.utilcode.util.c0_2
import deviceid.DeviceIdSource
import identifier.IdentifierManager
import network.NetworkInfoMatcher
import oaid.OpenDeviceIdConnection
import app.request.AccountRequest
import report.DeviceTokenResult
import app.ads.controller.TaskHolder
import security.DeviceTokenRequester
import app.util.CryptoUtils

class DeviceIdProvider : NetworkInfoMatcher,
    AnimatorProvider,
    DeviceIdSource,
    DeviceTokenRequester {

    /**
     * Fixed at construction: 3 selects the bound-service path in getDeviceId, and any other value
     * selects the reflective IdentifierManager path.
     */
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun matches(o: Any?): Boolean {
        // The pattern uses the nullable type NetworkInfo?, so matches(null) returns true as well
        // as any NetworkInfo.
        return o is NetworkInfo?
    }

    override fun createAnimators(view: View): Array<Animator>? {
        // Fades the view from transparent to opaque in 300 ms at constant speed, returned as a
        // one-element array.
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        return arrayOf(animator)
    }

    /**
     * Blocks the calling thread while it waits for the report. Returns null when request is null
     * or no report result arrives, and otherwise returns a DeviceTokenResult filled from that
     * report.
     */
    fun requestDeviceToken(request: AccountRequest?): DeviceTokenResult? {

        val reportRequest = if (request == null) null else DataReportRequest().apply {
            os = request.appId
            rpcVersion = request.body
            bizType = "1"

            val hashMap = hashMapOf<String, String>()
            hashMap["apdid"] = request.appKey
            hashMap["apdidToken"] = request.token
            hashMap["umidToken"] = request.deviceId
            hashMap["dynamicKey"] = request.packageName

            bizData = hashMap
            deviceData = request.headers
        }

        // reportService is read before request is checked, so it must be set even for a call that
        // passes a null request.
        val service = reportService!!
        var dataReportResult: DataReportResult?

        if (reportRequest == null) {
            dataReportResult = null
        } else {
            // When service.extra is null no thread starts and lastReport is not cleared, so the
            // result is whatever an earlier call left there.
            if (service.extra != null) {
                // Clears the shared slot first so that the loop waits for this call's report and
                // not a stale one.
                TaskHolder.lastReport = null
                Thread(c0_2(7, service, false, reportRequest)).start()
                // Wait up to five minutes for the report thread to publish its result
                var timeout = 5 * 60 * 1000
                // Each pass sleeps 50 ms, so 300000 ms allows about 6000 checks. After that
                // lastReport is read anyway and may still be null.
                while ((TaskHolder.lastReport == null && timeout >= 0)) {
                    Thread.sleep(50)
                    timeout -= 50
                }
            }
            dataReportResult = TaskHolder.lastReport
        }

        // These defaults are never returned when no report exists, because the null check below
        // returns first.
        val tokenResult = DeviceTokenResult()
        tokenResult.success = false
        tokenResult.resultCode = ""
        tokenResult.apseDegrade = ""

        if (dataReportResult == null) {
            return null
        }


        tokenResult.success = dataReportResult.success
        tokenResult.resultCode = dataReportResult.resultCode
        val resultData = dataReportResult.resultData

        if (resultData != null) {
            tokenResult.apdid = (resultData["apdid"])
            tokenResult.apdidToken = resultData["apdidToken"]
            tokenResult.dynamicKey = resultData["dynamicKey"]
            tokenResult.timeInterval = resultData["timeInterval"]
            tokenResult.webrtcUrl = resultData["webrtcUrl"]
            tokenResult.extraFlag = ""
            val drmSwitch = resultData["drmSwitch"]
            // The first and third characters are stored separately. For example, "abc" gives "a"
            // and "c", while "ab" sets only the first.
            if (CryptoUtils.isNotBlank(drmSwitch)) {
                if (drmSwitch != null) {
                    if (drmSwitch.isNotEmpty()) {
                        tokenResult.drmSwitchFirst = drmSwitch[0].toString()
                    }
                }
                if (drmSwitch != null) {
                    if (drmSwitch.length >= 3) {
                        tokenResult.drmSwitchThird = (drmSwitch[2].toString())
                    }
                }
            }
            // apseDegrade stays empty unless the key is present, and a key that maps to null sets
            // it to null.
            if (resultData.containsKey("apse_degrade")) {
                tokenResult.apseDegrade = (resultData["apse_degrade"])
            }
        }
        return tokenResult
    }

    override fun getDeviceId(context: Context): String? {
        var string: String? = null
        when (kind) {
            3 -> {
                val openDeviceIdConnection = OpenDeviceIdConnection(0)
                val serviceIntent = Intent("com.uodis.opendevice.OPENIDS_SERVICE")
                serviceIntent.setPackage("com.huawei.hwid")
                val bound = context.bindService(serviceIntent, openDeviceIdConnection, Context.BIND_AUTO_CREATE)
                if (bound) {
                    var id: String? = null
                    try {
                        // The interface token must be written before transact, and readException
                        // must be called before readString so the reply's status header is
                        // consumed.
                        val iBinder = openDeviceIdConnection.awaitBinder()
                        val parcel = Parcel.obtain()
                        val parcel2 = Parcel.obtain()
                        try {
                            parcel.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                            iBinder.transact(1, parcel, parcel2, 0)
                            parcel2.readException()
                            id = parcel2.readString()
                        } finally {
                            parcel2.recycle()
                            parcel.recycle()
                        }
                    } catch (e: Exception) {
                        // Any failure returns null, and the finally block below still unbinds the
                        // service first.
                        return string
                    } finally {
                        context.unbindService(openDeviceIdConnection)
                    }
                    string = id
                }
                return string
            }

            else -> {
                // Returns null unless IdentifierManager's class, instance and id method are all
                // available.
                if (context != null && IdentifierManager.clazz != null && IdentifierManager.instance != null) {
                    val method = IdentifierManager.idMethod
                    val instance = IdentifierManager.instance
                    if (instance != null && method != null) {
                        try {
                            val id: Any? = method.invoke(instance, context)
                            if (id != null) {
                                // A non-String result throws ClassCastException, which the catch
                                // below logs, and the method returns null.
                                string = id as String
                            }
                        } catch (e: Exception) {
                            Log.e("IdentifierManager", "invoke exception!", e)
                        }
                    }
                }
                return string
            }
        }


    }

    companion object {
        /**
         * instance is volatile so a value written on one thread is seen by others; the other two
         * fields carry no such guarantee.
         */
        @Volatile
        @JvmField
        var instance: DeviceIdProvider? = null

        @JvmField
        var fallbackInstance: DeviceIdProvider? = null

        @JvmField
        var reportService: TaskHolder? = null
    }


}
