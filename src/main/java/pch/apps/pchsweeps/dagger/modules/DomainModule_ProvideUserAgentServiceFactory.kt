/*
 * Supplies UserAgentService as a UserAgentServiceImpl over the user agent DAO.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.user_agent.UserAgentServiceImpl
import pch.apps.pchsweeps.persistence.user_agent.UserAgentDAO
import pch.apps.pchsweeps.mvp.domain.services.user_agent.UserAgentService

class DomainModule_ProvideUserAgentServiceFactory(
        val module: DomainModule,
        val userAgentDaoProvider: Provider<UserAgentDAO>
) : Provider<UserAgentService> {
    /**
     * Calls the DAO provider once per request and wraps the result. Nothing is cached here.
     */
    override fun get(): UserAgentService = UserAgentServiceImpl(userAgentDaoProvider.get())
}
