/*
 * Reads one compliance preference, chosen by a type fixed at construction, from the DAO's app
 * preferences and returns it from call(), so the read runs wherever the Callable is submitted.
 */
package app.compliance

import java.util.concurrent.Callable

import com.google.gson.reflect.TypeToken

import pch.apps.pchsweeps.persistence.compliance.UserComplianceDAOImpl
import pch.apps.pchsweeps.persistence.compliance.model.SourcePointSellUserDataFlag

class ComplianceListLoader(
    @JvmField val dao: UserComplianceDAOImpl,
    @JvmField val type: Int
) : Callable<Any?> {

    override fun call(): Any? {
        return when (type) {
            0 -> {
                // Type 0 yields only the flag's sellUserData, or null when fromValue returns null.
                SourcePointSellUserDataFlag.fromValue(dao.appPref.getSellUserDataFlagSourcePoint())?.sellUserData
            }
            1 -> {
                SourcePointSellUserDataFlag.fromValue(dao.appPref.getSellUserDataFlagSourcePoint())
            }
            2 -> {
                dao.appPref.isSendUserDataToAdvertisers()
            }
            else -> {
                // Stored JSON list, or an empty list when nothing is stored or parsing yields null
                dao.appPref.getUserComplianceList()?.let {
                    // The TypeToken keeps the ArrayList<String> element type, which erasure would
                    // drop.
                    val listType = object : TypeToken<ArrayList<String>>() {}.type
                    dao.gson.fromJson<ArrayList<String>>(it, listType)
                } ?: arrayListOf<String>()
            }
        }
    }
}
