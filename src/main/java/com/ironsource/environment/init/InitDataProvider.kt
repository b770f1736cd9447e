/*
 * Returns the values for the init key set, read through a GlobalDataReader, as JSON.
 */
package com.ironsource.environment.init

import com.ironsource.environment.globaldata.GlobalDataReader
import org.json.JSONObject

class InitDataProvider {

    private val initKeyList = ArrayList(InitKeys().keys())

    private val globalDataReader = GlobalDataReader()

    fun getInitData(): JSONObject {

        return globalDataReader.getDataByKeys(initKeyList)
    }
}
