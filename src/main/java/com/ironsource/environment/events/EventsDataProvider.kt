/*
 * Returns the values for the event key set, read through its own GlobalDataReader, as JSON.
 */
package com.ironsource.environment.events

import com.ironsource.environment.globaldata.GlobalDataReader
import org.json.JSONObject

class EventsDataProvider {

    private val eventsKeyList = ArrayList(EventsKeys().keys())

    private val globalDataReader = GlobalDataReader()

    fun getEventsData(): JSONObject {

        return globalDataReader.getDataByKeys(eventsKeyList)
    }
}
