/*
 * Keeps the app preferences and web client passed to its constructor and exposes both as public
 * fields.
 */
package pch.apps.pchsweeps.persistence.device

import com.google.gson.Gson
import pch.apps.pchsweeps.persistence.network.GenericWebClient
import pch.apps.pchsweeps.utils.AppPref

class DeviceDAOImpl(gson: Gson,
                    genericWebClient: GenericWebClient,
                    preferences: AppPref) {

    /**
     * JvmField lets Java code read these as plain fields rather than through getters.
     */
    @JvmField
    val appPref = preferences
    @JvmField
    val genericWebClient = genericWebClient
}
