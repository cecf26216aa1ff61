/*
 * Holds the channel, language, user and company details that AppConfig casts out of its storage to
 * build the privacy and user agreement URLs. The channel is read once, at construction, from the
 * application's manifest metadata. The language is fixed from isCN as "zh" or "en". The companion
 * sets pair each store's name with its numeric channel code.
 */
package app.privacy

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

class ChannelInfo(context: Application, val appName: String, isCN: Boolean) {

    var userId: String = ""
    var userPhone: String = ""
    var userAvatar: String = ""

    val channel: String = getMetaDataChannel(context)
    var items: List<Any> = arrayListOf()

    /** The company and contact details that the privacy pages name. */
    var companyName: String = ""
    var companyInfo: String = ""
    var email: String = ""
    var userInfos: List<String> = arrayListOf()
    val language: String = if (isCN) "zh" else "en"

    /**
     * Reads UMENG_CHANNEL first as a string and then as an int, so a numeric entry such as 8
     * becomes "8". It yields "qq" only when the app has no metadata bundle at all. When the bundle
     * exists but lacks the key, getInt returns 0, giving "0".
     */
    private fun getMetaDataChannel(context: Context): String {
        return context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        ).metaData.let {
            it?.getString("UMENG_CHANNEL") ?: (it?.getInt("UMENG_CHANNEL")?.toString() ?: "qq")
        }
    }

    /**
     * The comparison is exact, so a value such as "Google" is not matched.
     */
    fun isGoogle(): Boolean {
        return channel == "google"
    }

    companion object {
        /** 华为渠道号集合 */
        val huaweiChannels = setOf("huawei", "8")

        /** 小米渠道号集合 */
        val xiaomiChannels = setOf("xiaomi", "4")

        /** vivo渠道号集合 */
        val vivoChannels = setOf("vivo", "13")

        /** oppo渠道号集合 */
        val oppoChannels = setOf("oppo", "6")

        // 国内渠道号
        val chinaMarketChannels = setOf(
            "360", "1",
            "qq", "2",
            "pp", "3",
            "flyme", "5",
            "coolapk", "15",
            "lenovo", "7",
            "douyin", "baidu", "9"
        )

        /** Channels whose membership page always shows its back button; channels that require login. */
        val backVisibleChannels: Set<String> = setOf()
        val loginChannels: Set<String> = setOf()
    }
}
