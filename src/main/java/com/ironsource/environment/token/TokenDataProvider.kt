/*
 * Reads the token key set, then replaces its "md" entry with MetadataHelper's result.
 */
package com.ironsource.environment.token

import com.ironsource.environment.globaldata.GlobalDataReader
import com.ironsource.environment.globaldata.MetadataHelper
import org.json.JSONObject

class TokenDataProvider {

    private val tokenKeyList = TokenKeys.keys()

    private val globalDataReader = GlobalDataReader()

    fun getTokenData(): JSONObject {

        val tokenJsonObject = globalDataReader.getDataByKeys(tokenKeyList)

        // add metadata to token
        return withMetadata(tokenJsonObject)
    }

    private fun withMetadata(tokenJsonObject: JSONObject): JSONObject {

        // Leaves the object unchanged when "md" is missing, is not an object, or process returns
        // null. Otherwise it overwrites "md" in place.
        MetadataHelper.process(tokenJsonObject.optJSONObject("md"))?.let {
            tokenJsonObject.put("md", it)
        }

        return tokenJsonObject
    }
}
