/*
 * Reads stored user-status values from the DAO's preferences, each wrapped as a Callable that can
 * run on an executor or be called directly.
 */
package app.persistence2

import pch.apps.pchsweeps.persistence.user_status.UserStatusDAOImpl
import pch.apps.pchsweeps.persistence.user_status.model.UnifiedIDs
import java.util.concurrent.Callable

class UnifiedIdsLoader(private val dao: UserStatusDAOImpl) : Callable<UnifiedIDs> {
    override fun call(): UnifiedIDs? {
        val json = dao.appPref.getUnifiedIds()
        // A missing stored value yields a default-constructed UnifiedIDs instead of null;
        // otherwise the JSON is parsed with the DAO's Gson.
        return if (json == null) UnifiedIDs()
        else dao.gson.fromJson(json, UnifiedIDs::class.java)
    }
}

class UserStatusLoader(private val dao: UserStatusDAOImpl) : Callable<Any?> {
    /**
     * Returns the stored day the Branch user activity was last tracked, as-is.
     */
    override fun call(): Any? = dao.appPref.getBranchUserActivityTrackedDay()
}
