/*
 * Plain mutable holder for ad-display settings: a channel identity, a master showAds switch, and
 * for each ad kind a show flag with an open-count start number (default 1) and interval number
 * (default 0). It also holds personalised-ad and shake-ad toggles, and a nested interstitial
 * config with a JSON string beside it. It carries no logic; equals, hashCode and toString are
 * written by hand over the same fields, so a new field has to be added to all three or equal
 * objects may stop hashing equally. hashCode and toString also carry a fixed showFloat value of
 * true that has no backing field.
 */
package app.ads

class PullAdsTypeConfig {

    /**
     * 渠道号
     */
    var channelNo = 8

    /**
     * 渠道名称
     */
    var channelName = ""

    /**
     * 广告类型
     */
    var adsType = ""

    /**
     * 是否展示广告
     */
    var showAds = false

    /**
     * 打开次数开始展示 start
     */
    var advOpenStartNum = 1

    /**
     * 打开次数间隔展示次数 interval
     */
    var advOpenIntervalNum = 0

    /**
     * 开屏广告是否展示
     */
    var showOs = false

    /**
     * 打开时多少次数开始展示
     */
    var osOpenStartNum = 1

    /**
     * 间隔多少次数展示
     */
    var osOpenIntervalNum = 0

    /**
     * 横幅广告是否展示
     */
    var showBanner = false

    /**
     * 打开时多少次数开始展示
     */
    var bannerOpenStartNum = 1

    /**
     * 间隔多少次展示
     */
    var bannerOpenIntervalNum = 0

    /**
     * 插屏广告是否展示
     */
    var showInterstitial = false

    /**
     * 打开时多少次开始展示
     */
    var interstitialOpenStartNum = 1

    /**
     * 间隔多少次展示
     */
    var interstitialOpenIntervalNum = 0

    /**
     * 激励广告是否展示
     */
    var showReward = false

    /**
     * 打开时多少次数开始展示
     */
    var rewardOpenStartNum = 1

    /**
     * 间隔多少次数展示
     */
    var rewardOpenIntervalNum = 0

    /**
     * 信息流广告是否展示
     */
    var showInfoFlow = false

    /**
     * 打开时多少次开始展示
     */
    var infoFlowOpenStartNum = 1

    /**
     * 间隔多少次展示
     */
    var infoFlowOpenIntervalNum = 0

    /**
     * 全屏广告是否展示
     */
    var showAllScreen = false

    /**
     * 打开时几次开始展示
     */
    var allScreenOpenStartNum = 1

    /**
     * 间隔多少次展示
     */
    var allScreenOpenIntervalNum = 0

    /**
     * 内容页广告是否展示
     */
    var showContent = false

    /**
     * 打开时几次开始展示
     */
    var contentOpenStartNum = 1

    /**
     * 间隔展示次数
     */
    var contentOpenIntervalNum = 0

    /**
     * Compared through InterstitialAdsConfig.equals, so two holders match when their nested chief
     * values match, not only when they share one instance; null is allowed and hashes as 0.
     */
    var interstitialAdsConfig: InterstitialAdsConfig? = null

    /**
     * 是否开启个性化广告
     */
    var personalAdsOpen = false

    /**
     * 摇一摇广告是否展示
     */
    var shakeAdsOpen = false

    /**
     * Nothing in this class ties this string to interstitialAdsConfig, so setting one does not
     * update the other, and each takes part in equality on its own.
     */
    var interstitialAdsConfigJsonStr: String? = null

    /**
     * Every field is compared with ==, which for the strings and the nested config calls equals,
     * so contents decide; the is-check also makes a null argument return false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PullAdsTypeConfig) return false
        val config = other as PullAdsTypeConfig
        return channelNo == config.channelNo && channelName == config.channelName && adsType == config.adsType && showAds == config.showAds && advOpenStartNum == config.advOpenStartNum && advOpenIntervalNum == config.advOpenIntervalNum && showOs == config.showOs && osOpenStartNum == config.osOpenStartNum && osOpenIntervalNum == config.osOpenIntervalNum && showBanner == config.showBanner && bannerOpenStartNum == config.bannerOpenStartNum && bannerOpenIntervalNum == config.bannerOpenIntervalNum && showInterstitial == config.showInterstitial && interstitialOpenStartNum == config.interstitialOpenStartNum && interstitialOpenIntervalNum == config.interstitialOpenIntervalNum && showReward == config.showReward && rewardOpenStartNum == config.rewardOpenStartNum && rewardOpenIntervalNum == config.rewardOpenIntervalNum && showInfoFlow == config.showInfoFlow && infoFlowOpenStartNum == config.infoFlowOpenStartNum && infoFlowOpenIntervalNum == config.infoFlowOpenIntervalNum && showAllScreen == config.showAllScreen && allScreenOpenStartNum == config.allScreenOpenStartNum && allScreenOpenIntervalNum == config.allScreenOpenIntervalNum && showContent == config.showContent && contentOpenStartNum == config.contentOpenStartNum && contentOpenIntervalNum == config.contentOpenIntervalNum && interstitialAdsConfig == config.interstitialAdsConfig && interstitialAdsConfigJsonStr == config.interstitialAdsConfigJsonStr && personalAdsOpen == config.personalAdsOpen && shakeAdsOpen == config.shakeAdsOpen
    }

    /**
     * Folds the fields into an Int by multiplying by 31 and adding each hash; overflow wraps
     * silently, which only scatters the value. With defaults, channelNo 8 hashes to 8, the empty
     * channelName gives 8*31 + 0 = 248, and the empty adsType gives 7688. showAds false then adds
     * Boolean's 1237, giving 7688*31 + 1237 = 239565.
     */
    override fun hashCode(): Int {
        var result = channelNo.hashCode()
        result = result * 31 + channelName.hashCode()
        result = result * 31 + adsType.hashCode()
        result = result * 31 + showAds.hashCode()
        result = result * 31 + advOpenStartNum.hashCode()
        result = result * 31 + advOpenIntervalNum.hashCode()
        result = result * 31 + showOs.hashCode()
        result = result * 31 + osOpenStartNum.hashCode()
        result = result * 31 + osOpenIntervalNum.hashCode()
        result = result * 31 + showBanner.hashCode()
        result = result * 31 + bannerOpenStartNum.hashCode()
        result = result * 31 + bannerOpenIntervalNum.hashCode()
        result = result * 31 + showInterstitial.hashCode()
        result = result * 31 + interstitialOpenStartNum.hashCode()
        result = result * 31 + interstitialOpenIntervalNum.hashCode()
        result = result * 31 + showReward.hashCode()
        result = result * 31 + rewardOpenStartNum.hashCode()
        result = result * 31 + rewardOpenIntervalNum.hashCode()
        result = result * 31 + showInfoFlow.hashCode()
        result = result * 31 + infoFlowOpenStartNum.hashCode()
        result = result * 31 + infoFlowOpenIntervalNum.hashCode()
        result = result * 31 + showAllScreen.hashCode()
        result = result * 31 + allScreenOpenStartNum.hashCode()
        result = result * 31 + allScreenOpenIntervalNum.hashCode()
        result = result * 31 + showContent.hashCode()
        result = result * 31 + contentOpenStartNum.hashCode()
        result = result * 31 + contentOpenIntervalNum.hashCode()
        // showFloat is always true
        result = result * 31 + true.hashCode()
        // Null nested values contribute 0, matching the null-safe == that equals uses for the same
        // two fields.
        result = result * 31 + (interstitialAdsConfig?.hashCode() ?: 0)
        result = result * 31 + (interstitialAdsConfigJsonStr?.hashCode() ?: 0)
        result = result * 31 + personalAdsOpen.hashCode()
        result = result * 31 + shakeAdsOpen.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints fields in the same order hashCode mixes them, including the constant
        // showFloat=true; a null nested config or JSON string prints as null through string
        // concatenation.
        return "PullAdsTypeConfig(" + "channelNo=" + channelNo + ", " + "channelName=" + channelName + ", " + "adsType=" + adsType + ", " + "showAds=" + showAds + ", " + "advOpenStartNum=" + advOpenStartNum + ", " + "advOpenIntervalNum=" + advOpenIntervalNum + ", " + "showOs=" + showOs + ", " + "osOpenStartNum=" + osOpenStartNum + ", " + "osOpenIntervalNum=" + osOpenIntervalNum + ", " + "showBanner=" + showBanner + ", " + "bannerOpenStartNum=" + bannerOpenStartNum + ", " + "bannerOpenIntervalNum=" + bannerOpenIntervalNum + ", " + "showInterstitial=" + showInterstitial + ", " + "interstitialOpenStartNum=" + interstitialOpenStartNum + ", " + "interstitialOpenIntervalNum=" + interstitialOpenIntervalNum + ", " + "showReward=" + showReward + ", " + "rewardOpenStartNum=" + rewardOpenStartNum + ", " + "rewardOpenIntervalNum=" + rewardOpenIntervalNum + ", " + "showInfoFlow=" + showInfoFlow + ", " + "infoFlowOpenStartNum=" + infoFlowOpenStartNum + ", " + "infoFlowOpenIntervalNum=" + infoFlowOpenIntervalNum + ", " + "showAllScreen=" + showAllScreen + ", " + "allScreenOpenStartNum=" + allScreenOpenStartNum + ", " + "allScreenOpenIntervalNum=" + allScreenOpenIntervalNum + ", " + "showContent=" + showContent + ", " + "contentOpenStartNum=" + contentOpenStartNum + ", " + "contentOpenIntervalNum=" + contentOpenIntervalNum + ", " + "showFloat=" + true + ", " + "interstitialAdsConfig=" + interstitialAdsConfig + ", " + "interstitialAdsConfigJsonStr=" + interstitialAdsConfigJsonStr + ", " + "personalAdsOpen=" + personalAdsOpen + ", " + "shakeAdsOpen=" + shakeAdsOpen + ")"
    }


}
