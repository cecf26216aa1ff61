/*
 * Sends the user somewhere they can rate the app, and lazily creates the shared AppConfig. rateApp
 * first tries an IComment service from ServiceRegistry on the google channel. It then opens a
 * store link chosen by device brand, and finally falls back to a plain market link. commentService
 * lives in the companion, so a service loaded by preLoad is reused by rateApp.
 */
package app.privacy

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.ralbenex.accountservices.interfaces.IComment
import services.ServiceRegistry
import java.util.concurrent.ConcurrentHashMap

class ReviewManager {


    companion object {
        val instance = ReviewManager()

        @Volatile
        var cache: ConcurrentHashMap<Any, Any>? = null

        var commentService: IComment? = null

        /**
         * From Android P on it reads longVersionCode; older versions read versionCode. It returns
         * -1 when the package is not installed, so checks such as >= 84000 fail for an absent
         * store.
         */
        @JvmStatic
        fun getVersionCode(activity: Activity, packageName: String): Long {
            try {
                val packageInfo: PackageInfo? =
                    activity.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
                if (packageInfo != null) {
                    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        packageInfo.longVersionCode
                    } else {
                        packageInfo.versionCode.toLong()
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // The package we were looking for doesn't exist.
            }
            return -1
        }
    }

    /** Loads the in-app review service ahead of the first rating, as rateApp does. */
    fun preLoad() {
        if (commentService == null) {
            // The last implementation found is kept; nothing is loaded when a service is already
            // set.
            commentService = ServiceRegistry.load(IComment::class.java).lastOrNull()
        }
    }

    /**
     * The fast path reads the volatile instance without locking. The second check inside
     * synchronized stops two callers that both saw null from each building an AppConfig.
     */
    fun getAppConfig(): AppConfig {
        val result = AppConfig.instance
        if (result != null) {
            return result
        }
        return synchronized(this) {
            val result = AppConfig.instance
            if (result != null) {
                result
            } else {
                val r = AppConfig()
                AppConfig.instance = r
                r
            }
        }
    }

    /**
     * Returns true once a review flow or store page has been started. It returns false only when
     * building or starting a store intent throws.
     */
    suspend fun rateApp(activity: Activity): Boolean {
        // 仅构建调试信息，不输出
        "isGoogle:${(AppConfig.manager.getAppConfig().storage.f as ChannelInfo).isGoogle()},iComment:${commentService == null}"
        AppConfig.manager.getAppConfig()
        // Only the google channel tries the in-app service, loading it here if preLoad has not
        // run. If toReview returns false or throws, the code falls through to the store link.
        if ((AppConfig.manager.getAppConfig().storage.f as ChannelInfo).isGoogle()) {
            if (commentService == null) {
                val cls = IComment::class.java
                for (kClass in ServiceRegistry.load(cls)) {
                    commentService = kClass as IComment
                }
            }
            "iComment:${commentService}"
            AppConfig.manager.getAppConfig()
            commentService?.let {
                try {
                    if (it.toReview(activity)) {
                        return true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        AppConfig.manager.getAppConfig()
        try {
            // The brand is lowercased before matching, so "OPPO" matches "oppo". For xiaomi, redmi
            // and any unmatched brand, the default market link is used with no target package.
            val manufacturer = Build.BRAND.lowercase()
            var marketPackageName = ""
            var baseLink = "market://details?id="
            when(manufacturer) {
                "xiaomi" -> {
                }
                "huawei" ->
                    marketPackageName = "com.huawei.appmarket"
                "honor" ->
                    marketPackageName = "com.hihonor.appmarket"
                "oppo" -> {
                    baseLink = "oaps://mk/developer/comment?pkg="
                    // The oppo store is checked second, so it wins when both stores report 84000
                    // or higher. If neither qualifies, the oaps link is sent without a target
                    // package.
                    if (getVersionCode(activity,"com.heytap.market") >= 84000)
                        marketPackageName = "com.heytap.market"
                    if (getVersionCode(activity,"com.oppo.market") >= 84000)
                        marketPackageName = "com.oppo.market"
                }
                "realme" -> {
                    baseLink = "oaps://mk/developer/comment?pkg="
                    if (getVersionCode(activity,"com.heytap.market") >= 84000)
                        marketPackageName = "com.heytap.market"
                    if (getVersionCode(activity,"com.oppo.market") >= 84000)
                        marketPackageName = "com.oppo.market"
                }
                "oneplus" -> {
                    baseLink = "oaps://mk/developer/comment?pkg="
                    if (getVersionCode(activity,"com.heytap.market") >= 84000)
                        marketPackageName = "com.heytap.market"
                    if (getVersionCode(activity,"com.oppo.market") >= 84000)
                        marketPackageName = "com.oppo.market"
                }
                "vivo" -> {
                    marketPackageName = "com.bbk.appstore"
                    // The vivo store gets its own query parameter added to the details link.
                    baseLink = "market://details?th_name=need_comment&id="
                }
                "redmi" -> {
                }
            }
            if (TextUtils.isEmpty(baseLink)) baseLink = "market://details?id="
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(baseLink + activity.packageName))
            if (!TextUtils.isEmpty(marketPackageName)) intent.setPackage(marketPackageName)
            // resolveActivity confirms that some activity handles the link, restricted to
            // marketPackageName when one is set. Otherwise control drops to the generic link
            // below, which has no package restriction.
            if (intent.resolveActivity(activity.packageManager) != null) {
                val list = activity.packageManager.queryIntentActivities(intent, 0)
                if (list.isNotEmpty()) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                    return true
                }
            }
            // The generic link is started without resolving it first. With no store installed,
            // startActivity throws and the catch returns false.
            val intent2 = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent2)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            AppConfig.manager.getAppConfig()
            return false
        }
    }

}
