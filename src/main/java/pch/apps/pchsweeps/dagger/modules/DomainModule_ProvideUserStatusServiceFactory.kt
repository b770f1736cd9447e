/*
 * Supplies UserStatusService as a UserStatusServiceImpl backed by the user status DAO.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.user_status.UserStatusServiceImpl
import pch.apps.pchsweeps.persistence.user_status.UserStatusDAO
import pch.apps.pchsweeps.mvp.domain.services.user_status.UserStatusService

class DomainModule_ProvideUserStatusServiceFactory(
        val module: DomainModule,
        val userStatusDaoProvider: Provider<UserStatusDAO>
) : Provider<UserStatusService> {
    /**
     * Each request fetches the DAO anew and returns a separate service object.
     */
    override fun get(): UserStatusService = UserStatusServiceImpl(userStatusDaoProvider.get())
}
