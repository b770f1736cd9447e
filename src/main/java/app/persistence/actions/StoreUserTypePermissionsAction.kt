/*
 * Upserts one user's type and expiry into a JSON map, keyed by user id and kept in preferences: it
 * reads, parses with Gson, replaces the entry, then writes back.
 */
package app.persistence.actions

import com.google.gson.reflect.TypeToken

import io.reactivex.functions.Action

import java.util.HashMap

import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAOImpl
import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAOImpl.UserTypeData

class StoreUserTypePermissionsAction(val dao: AuthenticateDAOImpl, val userId: String, val userType: Int, val expiresAt: Long): Action {
    override fun run() {
        // The TypeToken keeps the generic type, so the values are parsed as UserTypeData.
        val type = object : TypeToken<HashMap<String, UserTypeData>>() {}.type
        val value = dao.mPreferences.getUserTypePermissions()
        val gson = dao.mGson
        var data = if(value != null) gson.fromJson<HashMap<String, UserTypeData>>(value, type) else null
        // A missing preference or a JSON null starts an empty map.
        if(data == null) data = hashMapOf()
        // Any earlier entry for this userId is replaced.
        data[userId] = UserTypeData(userType, expiresAt)
        dao.mPreferences.setUserTypePermissions(gson.toJson(data))
    }
}
