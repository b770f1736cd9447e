/*
 * Adds a value to the caller's list at most once and saves the list as JSON.
 */
package app.compliance

import io.reactivex.functions.Action

import pch.apps.pchsweeps.persistence.compliance.UserComplianceDAOImpl

class GmtRecordAction(
    @JvmField val list: ArrayList<String>,
    @JvmField val gmt: String,
    @JvmField val dao: UserComplianceDAOImpl
) : Action {

    override fun run() {
        if (list.contains(gmt).not()) {
            list.add(gmt)
            // The whole list, not just the new entry, replaces the stored JSON.
            dao.appPref.setUserComplianceList(dao.gson.toJson(list))
        }
    }
}
