/*
 * updateShortcut is the entry point and asks checkDiscountEligibility for a verdict. That check
 * walks channel, remote config, login and purchase records, and on the way copies the remote
 * discount values into discountStore and loads productData through fetchProductData. An eligible
 * result adds the uninstall_menu_discount dynamic shortcut if none exists; an ineligible one
 * clears the show flag and removes the shortcut. Every purchase comparison reads productData, so
 * the value left by the last successful fetch decides them.
 */
package com.ralbenex.accountservices.logic

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.privacy.AppConfig
import app.privacy.ChannelInfo
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.moudle.OrderRecordData as RecordData
import app.account.BillingRepository
import app.account.util.AccountDataMeter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.mmkv.MMKV
import purchase.ProductRepository
import request.ProductRequestFactory
import java.text.SimpleDateFormat

/**
 * Owns the "enable_show_discount" flag and its enable time, which MemPageLauncher reads. Also
 * keeps the discount launcher shortcut (a start through it sets the flag) and the cached discount
 * product.
 */
object UninstallMenuDiscount {
    /**
     * Null until a product query succeeds, and kept across calls; a failed or skipped query leaves
     * the earlier value in place.
     */
    @JvmField
    var productData: ProductDataV2? = null

    @JvmField
    val discountStore: MMKV = MMKV.mmkvWithID("uninstall_menu_discount")

    @JvmStatic
    fun disableShowDiscount() {
        LogUtils.d("disableShowDiscount: ${discountStore.decodeBool("enable_show_discount", false)}")
        // Returns early when the flag is already off, so the time is reset only together with a
        // true flag.
        if (!discountStore.decodeBool("enable_show_discount", false)) return

        discountStore.encode("enable_show_discount", false)
        discountStore.encode("enable_show_discount_time", 0)
    }

    /** A start from the discount shortcut: MemPageLauncher shows the discount page for a day. */
    @JvmStatic
    fun enableShowDiscount() {
        discountStore.encode("enable_show_discount", true)
        // The current time lets MemPageLauncher expire the flag 86,400,000 ms later.
        discountStore.encode("enable_show_discount_time", System.currentTimeMillis())
    }

    suspend fun updateShortcut() {
        val configMgr = AppConfig.manager

        // A flags value of 0 skips all shortcut work and leaves any existing shortcut and flag as
        // they are.
        if (configMgr.getAppConfig().settings.flags == 0) {
            configMgr.getAppConfig()
            return
        }
        val shouldShow = checkDiscountEligibility()
        if (shouldShow) {
            try {
                val remoteCfg = configMgr.getAppConfig().eventBus.remoteConfig?.uninstallMenuDiscount
                if (remoteCfg != null) {
                    val application = configMgr.getAppConfig().eventBus.config.application ?: return

                    // The shortcut targets the launcher activity class; an empty name adds no
                    // shortcut, and a Class.forName failure is caught below.
                    val launcherName = ActivityUtils.getLauncherActivity()?.takeIf { it.isNotEmpty() }
                    val clazz = launcherName?.let { Class.forName(it) }

                    if (clazz != null) {
                        // An existing shortcut with this ID is kept as it is, so a changed remote
                        // label is applied only after the shortcut has been removed.
                        ShortcutManagerCompat.getDynamicShortcuts(application).firstOrNull {
                            it.id == "uninstall_menu_discount"
                        } ?: run {
                            // The remote uninstallMenuDiscount string becomes the short label.
                            val shortcut = ShortcutInfoCompat.Builder(application, "uninstall_menu_discount")
                                .setShortLabel(remoteCfg)
                                .setIcon(
                                    IconCompat.createWithResource(
                                        application,
                                        R.drawable.discount
                                    )
                                )
                                .setRank(1)
                                .setIntent(
                                    Intent(Intent.ACTION_MAIN, null, application, clazz).apply {
                                        // ACTION_VIEW replaces the ACTION_MAIN given to the
                                        // constructor; the boolean extra marks starts that come
                                        // through this shortcut.
                                        action = Intent.ACTION_VIEW
                                        putExtra(
                                            "uninstall_menu_discount",
                                            true,
                                        )
                                    }
                                )
                                .build()
                            ShortcutManagerCompat.addDynamicShortcuts(application, listOf(shortcut))
                        }
                    }
                }
            } catch (e : Exception) {
                e.printStackTrace()
            }
        } else {
            // Ineligible users lose both the flag and the shortcut; removal goes through the
            // platform ShortcutManager directly.
            disableShowDiscount()
            try {
                configMgr.getAppConfig().eventBus.config.application?.let { app ->
                    (app.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager)
                        .removeDynamicShortcuts(listOf("uninstall_menu_discount"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun fetchProductData(): ProductDataV2? {
        try {
            val configMgr = AppConfig.manager
            val remoteCfg = configMgr.getAppConfig().eventBus.remoteConfig
            if (remoteCfg != null) {
                // With the discount off or no product ID, productData is returned unchanged,
                // possibly as loaded by an earlier call.
                if (!remoteCfg.isUninstallMenuDiscount)
                    return productData
                if (remoteCfg.uninstallMenuDiscountProductId.isNullOrEmpty())
                    return productData

                val request = ProductRequestFactory.createRequest(remoteCfg.uninstallMenuDiscountProductId!!)
                request.cacheEnabled = true
                ProductRepository.queryProducts(request).onSuccess {
                    // Takes the first product; an empty result list sets productData to null.
                    productData = it.getOrNull(0)
                }
            }
        } catch (e: Exception) {
            // An exception returns null but leaves productData as it was.
            e.printStackTrace()
            return null
        }

        return productData
    }

    /**
     * 检查卸载菜单折扣显示条件
     *
     * 顺序：渠道检查 -> 远程配置 -> 登录状态 -> 购买记录
     */
    suspend fun checkDiscountEligibility(): Boolean {
        val configMgr = AppConfig.manager
        configMgr.getAppConfig()
        // Builds on the Google channel never get the discount.
        if ((configMgr.getAppConfig().storage.f as ChannelInfo).isGoogle())
            return false

        // Without an application the check returns false.
        val application = configMgr.getAppConfig().eventBus.config.application ?: return false
        val remoteCfg = configMgr.getAppConfig().eventBus.remoteConfig
        // A missing remote config skips the caching and the product fetch, so productData keeps
        // whatever an earlier call loaded.
        if (remoteCfg != null) {
            val product = remoteCfg.uninstallMenuDiscount
            val productId = remoteCfg.uninstallMenuDiscountProductId
            val point = remoteCfg.uninstallMenuDiscountPoint
            val v = remoteCfg.isUninstallMenuDiscount
            "remote：${product} ${productId} ${point} ${v}"
            configMgr.getAppConfig()
            if (!remoteCfg.isUninstallMenuDiscount) {
                configMgr.getAppConfig()
                return false
            }

            // The config is read again: with the discount on, its label, product ID and point are
            // saved; otherwise those three keys are removed.
            val remoteCfg = configMgr.getAppConfig().eventBus.remoteConfig
            if (remoteCfg != null && remoteCfg.isUninstallMenuDiscount) {
                discountStore.encode("uninstall_menu_discount", remoteCfg.uninstallMenuDiscount)
                discountStore.encode(
                    "uninstall_menu_discount_product",
                    remoteCfg.uninstallMenuDiscountProductId
                )
                // The point is written only when non-null, so a stored point survives a null
                // remote value.
                remoteCfg.uninstallMenuDiscountPoint?.let {
                    it -> discountStore.encode("uninstall_menu_discount_point", it)
                }
            } else {
                discountStore.removeValuesForKeys(arrayOf("uninstall_menu_discount", "uninstall_menu_discount_product", "uninstall_menu_discount_point"))
            }
            fetchProductData()
            // No discount product means no eligibility.
            if (productData == null) {
                configMgr.getAppConfig()
                return false
            }
        }

        // 2. 检查用户登录状态
        val accountData = appglobal.AppGlobals.deviceInfo ?: AccountDataMeter()
        // Signed-out users outside the login channels are eligible at once, skipping every
        // purchase check; signed-out users in those channels go on to the checks below.
        if (accountData.token == null) {
            val channelInfo = configMgr.getAppConfig().storage.f as ChannelInfo
            if (!ChannelInfo.loginChannels.contains(channelInfo.channel)) {
                configMgr.getAppConfig()
                return true
            }
        }

        // A true result from this call ends the check with false.
        if (JniLib.c(application)) {
            configMgr.getAppConfig()
            return false
        }

        val cachedRecords: List<RecordData>? = null
        if (cachedRecords != null) {
            if (cachedRecords.isEmpty()) {
                configMgr.getAppConfig()
                return true
            }
            cachedRecords.forEach { record ->
                if (record.productId == productData?.productId) {
                    configMgr.getAppConfig()
                    return false
                }
            }
        }

        // 3. 获取用户购买记录
        val purchaseRecords = BillingRepository.getRecords().getOrNull()?.data.orEmpty()
        // Only the first record for the discount product decides: a future validTime returns
        // false, a past or unparsable one returns true, and a null or empty one returns false.
        purchaseRecords.forEach { record ->
            if (record.productId == productData?.productId) {
                configMgr.getAppConfig()
                // 4. 检查购买记录有效性
                val validTime = record.validTime
                if (validTime != null && validTime.isNotEmpty()) {
                    try {
                        // Parsed in the default time zone; a validTime one hour ahead of now
                        // returns false, and one an hour ago returns true.
                        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val newDate = formatter.parse(validTime)

                        if (newDate!= null && newDate.time > System.currentTimeMillis()) {
                            configMgr.getAppConfig()
                            return false // 订阅未过期，不显示
                        }
                    } catch (e: Exception) {
                        "解析购买记录时间失败：$validTime"
                        configMgr.getAppConfig()
                    }
                    return true
                }
                return false
            }
        }
        val ft: List<RecordData>? = null
        if (ft != null && ft.isNotEmpty()) {
            ft.forEach { record ->
                if (record.productId == productData?.productId) {
                    configMgr.getAppConfig()
                    return false
                }
            }
            configMgr.getAppConfig()
            return true
        }
        // No record matches the discount product, so the user is eligible.
        configMgr.getAppConfig()
        return true
    }
}
