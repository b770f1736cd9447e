/*
 * Builds the auction JSON. With a config, it reads data through readAuctionData and keeps only the
 * auction keys. Otherwise it reads those keys directly.
 */
package com.ironsource.environment.auction

import com.ironsource.environment.ContextProvider
import com.ironsource.environment.globaldata.GlobalDataReader
import com.ironsource.environment.globaldata.MetadataHelper
import com.ironsource.environment.globaldata.ProviderConfig
import org.json.JSONObject

class AuctionDataProvider (
    private val auctionConfig: ProviderConfig.Auction?
) {

    private val auctionKeyList = ArrayList(AuctionKeys().keys())

    private val globalDataReader = GlobalDataReader()

    fun getAuctionData(): JSONObject {

        val uaJsonObject = auctionConfig?.let { config ->

            val keys = auctionKeyList.toTypedArray()

            val uaJsonFromConfig = globalDataReader.readAuctionData(
                    ContextProvider.getInstance().applicationContext, config)

            GlobalDataReader.withKeys(uaJsonFromConfig, keys)
        }

        // Reads the keys directly when there is no config or when the config path yields null.
        val auctionJsonObject = uaJsonObject ?: globalDataReader.getDataByKeys(auctionKeyList)

        // optJSONObject gives null if "md" is missing or not an object. "md" is replaced only when
        // process returns non-null.
        MetadataHelper.process(auctionJsonObject.optJSONObject("md"))?.let {
            auctionJsonObject.put("md", it)
        }

        return auctionJsonObject
    }
}
