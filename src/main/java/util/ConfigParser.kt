package util

import app.ads.PullAdsTypeConfig
import com.google.gson.Gson
import com.google.gson.JsonParser

/** Parses the channel's ad config, bare or in the server's usual `{"data": {…}}` envelope. */
object ConfigParser {
    fun parse(json: String): PullAdsTypeConfig? {
        val root = JsonParser.parseString(json).asJsonObject
        val data = root.get("data")?.takeIf { it.isJsonObject } ?: root
        return Gson().fromJson(data, PullAdsTypeConfig::class.java)
    }
}
