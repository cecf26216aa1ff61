/*
 * Holds one optional chief value; equals, hashCode and toString all derive from it alone, so two
 * configs whose chief is null are equal and hash to 0.
 */
package app.ads

class InterstitialAdsConfig {

    var chief: Chief? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InterstitialAdsConfig) return false
        val config = other as InterstitialAdsConfig
        return chief == config.chief
    }

    override fun hashCode(): Int {
        var current = chief
        return if (current == null) 0 else current.hashCode()
    }

    override fun toString(): String {
        return "InterstitialAdsConfig(Chief=$chief)"
    }


}
