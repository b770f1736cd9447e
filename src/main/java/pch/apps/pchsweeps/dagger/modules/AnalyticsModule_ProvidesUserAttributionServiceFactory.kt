/*
 * Supplies the user attribution service by constructing a new UserAttributionServiceImpl on each
 * get call. It takes a time source and the user details data access object from their providers,
 * in that order.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionServiceImpl
import pch.apps.pchsweeps.persistence.user_details.UserDetailsDAO
import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService

class AnalyticsModule_ProvidesUserAttributionServiceFactory(val analyticsModule: AnalyticsModule, val myTrueTimeProvider: Provider<MyTrueTime>, val userDetailsDAOProvider: Provider<UserDetailsDAO>) : Provider<UserAttributionService> {

    override fun get(): UserAttributionService {
        val result = UserAttributionServiceImpl(myTrueTimeProvider.get(), userDetailsDAOProvider.get())
        return result
    }
}
