package pch.apps.pchsweeps.persistence.cache

import android.text.TextUtils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * A JsonDeserializer Base class for deserialization of [ExpiryGmtData] objects.
 */
open class ExpiryGmtDataDeserializer : JsonDeserializer<Any> {
  final override fun deserialize(
    element: JsonElement,
    type: Type,
    context: JsonDeserializationContext
  ): Any {
    var data: Any? = null
    var gmt: String? = null
    var validUntilTimeInMillis: Long? = null

    for (item in element.asJsonObject.entrySet()) {
      if (item.key == "data") {
        // An all-digit string is stored as an Int, any other value as a Boolean (the cached flags).
        data = if (TextUtils.isDigitsOnly(item.value.asString))
          item.value.asInt
        else
          item.value.asBoolean
      }
      if (item.key == "gmt") {
        gmt = item.value.asString
      }
      if (item.key == "validUntilTimeInMillis") {
        validUntilTimeInMillis = item.value.asLong
      }
    }

    // A missing gmt or validUntilTimeInMillis key makes these assertions throw
    // NullPointerException; a missing data key leaves data null.
    return ExpiryGmtDataBuilder.Data(validUntilTimeInMillis!!, gmt!!, data)
  }
}
