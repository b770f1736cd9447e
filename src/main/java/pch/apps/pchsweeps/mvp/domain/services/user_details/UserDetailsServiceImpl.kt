/*
 * Serves user details from two sources. The DAO supplies URL credentials and the user level, which
 * are bridged to the RxJava 1 types the interface declares. AppPref supplies personal fields,
 * which are read synchronously into a fresh map.
 */
package pch.apps.pchsweeps.mvp.domain.services.user_details

import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.persistence.user_details.UserDetailsDAO
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ktx.toV1
import pch.apps.pchsweeps.utils.ktx.toV1Completable2
import rx.Completable
import rx.Observable

class UserDetailsServiceImpl(private val mUserDetailsDAO: UserDetailsDAO, private val mAppPref: AppPref, private val analyticsManagerEngine: AnalyticsManagerEngine) : UserDetailsService {

    /**
     * getSessionId runs when this method is called, not on subscription, so a stream subscribed
     * later still uses that earlier session id. The credentials are copied into a new HashMap.
     */
    override fun getUserDetails(): Observable<HashMap<String, String>> = mUserDetailsDAO.getUrlCredentials(analyticsManagerEngine.getSessionId()).map { HashMap(it) }.toObservable().toV1()
    override fun getCachedUserLevel(): Observable<String> {
        return mUserDetailsDAO.getUserLevel().toObservable().toV1()
    }

    override fun setUserLevel(levelName: String): Completable {
        return mUserDetailsDAO.setUserLevel(levelName).toV1Completable2()
    }

    /**
     * Each key is filled from the AppPref field of the same user detail.
     */
    override fun getPersonalInfo(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put("firstname", mAppPref.getUserFirstName())
            put("lastname", mAppPref.getUserLastName())
            put("lastinitial", mAppPref.getUserLastInitial())
            // City is the one preference that can be null here. Null becomes an empty string, so
            // the city key always holds a non-null value.
            put("city", mAppPref.getUserCity() ?: "")
            put("state", mAppPref.getUserState())
        }
    }
}
