package pch.apps.pchsweeps.persistence.mid_tier_two

import java.util.Locale
import pch.apps.pchsweeps.persistence.app_data.AppDataDAO
import pch.apps.pchsweeps.persistence.email.EmailHubUtils

open class GenericMidTierTwoDAO(private val mAppDataDAO: AppDataDAO) : EmailHubUtils {

    fun addPlatformHeaders(request: HashMap<String, String>) {
        // AppDataDAOImpl.clear() is empty, so nothing is wiped; the client version is worked out
        // from the onboarding flag and the cached Mixpanel variables, not read from a store.
        mAppDataDAO.clear()
        // Lowercasing with Locale.ROOT gives "android" on every device locale.
        request["Platform"] = "Android".lowercase(Locale.ROOT)
        request["ClientVersion"] = mAppDataDAO.getClientVersion()
    }

}
