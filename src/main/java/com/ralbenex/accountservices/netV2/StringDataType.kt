/*
 * Gson deserializer that turns a response object into a StringDataModel holding code, msg and the
 * data field as raw JSON text. Input that is not a JSON object gives a bare StringDataModel(0),
 * and a missing code or msg field throws.
 */
package com.ralbenex.accountservices.netV2

import com.ralbenex.accountservices.moudle.StringDataModel
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class StringDataType : JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): Any? {
        if (!json.isJsonObject) {
            return StringDataModel(0)
        }
        val jsonObject = json.asJsonObject
        val code = jsonObject["code"].asInt
        val msg = jsonObject["msg"].asString
        // A data field that is JSON null or not an object fails in getAsJsonObject; the exception
        // is printed and dataStr stays null.
        val data = try {
            if (jsonObject.has("data")) {
                jsonObject.getAsJsonObject("data").toString()
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return StringDataModel(0).apply {
            this.code = code
            this.msg = msg
            dataStr = data
        }
    }


}
