/*
 * Supplies UserDetailsService by building a UserDetailsServiceImpl from the user details DAO, app
 * preferences and analytics. Only get() does work, reading each provider once per request.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.user_details.UserDetailsServiceImpl
import pch.apps.pchsweeps.persistence.user_details.UserDetailsDAO
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.mvp.domain.services.user_details.UserDetailsService

/**
 * Builds a UserDetailsServiceImpl. Each get() creates a new instance.
 */
class DomainModule_ProvideUserDetailsServiceFactory(
        val module: DomainModule,
        val userDetailsDaoProvider: Provider<UserDetailsDAO>,
        val appPrefProvider: Provider<AppPref>,
        val analyticsManagerProvider: Provider<AnalyticsManagerEngine>
) : Provider<UserDetailsService> {
    /**
     * The DAO goes first, preferences second and analytics last. This order must stay aligned with
     * UserDetailsServiceImpl's constructor.
     */
    override fun get(): UserDetailsService = UserDetailsServiceImpl(
            userDetailsDaoProvider.get(),
            appPrefProvider.get(),
            analyticsManagerProvider.get())
}
