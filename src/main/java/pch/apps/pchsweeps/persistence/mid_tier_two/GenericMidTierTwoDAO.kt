package pch.apps.pchsweeps.persistence.mid_tier_two

import java.util.Locale
import pch.apps.pchsweeps.persistence.app_data.AppDataDAO
import pch.apps.pchsweeps.persistence.email.EmailHubUtils

open class GenericMidTierTwoDAO(private val mAppDataDAO: AppDataDAO) : EmailHubUtils {

    fun addPlatformHeaders(request: HashMap<String, String>) {
        // Clears the app data store before reading clientVersion from it.
        mAppDataDAO.clear()
        // Lowercasing with Locale.ROOT gives "android" on every device locale.
        request["Platform"] = "Android".lowercase(Locale.ROOT)
        request["ClientVersion"] = mAppDataDAO.getClientVersion()
    }

}
