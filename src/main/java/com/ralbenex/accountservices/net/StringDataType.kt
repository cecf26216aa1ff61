package com.ralbenex.accountservices.net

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
        // Any non-object input, including JSON null, yields an empty model instead of an error.
        if (!json.isJsonObject) {
            return StringDataModel(0)
        }
        val jsonObject = json.asJsonObject
        val code = jsonObject["code"].asInt
        val msg = jsonObject["msg"].asString
        // Data is kept as raw JSON text; a missing or null data field leaves dataStr null, and any
        // other non-object value throws.
        val dataElement = jsonObject["data"]
        val data = if (dataElement == null || dataElement.isJsonNull) null else dataElement.asJsonObject.toString()
        return StringDataModel(0).apply {
            this.code = code
            this.msg = msg
            dataStr = data
        }
    }


}
