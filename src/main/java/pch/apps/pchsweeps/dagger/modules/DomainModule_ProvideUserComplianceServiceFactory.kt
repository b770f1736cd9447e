/*
 * Supplies UserComplianceService as a UserComplianceServiceImpl backed by the user compliance DAO.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.compliance.UserComplianceServiceImpl
import pch.apps.pchsweeps.persistence.compliance.UserComplianceDAO
import pch.apps.pchsweeps.mvp.domain.services.compliance.UserComplianceService

class DomainModule_ProvideUserComplianceServiceFactory(
        val module: DomainModule,
        val userComplianceDaoProvider: Provider<UserComplianceDAO>
) : Provider<UserComplianceService> {
    /**
     * Each call fetches the DAO again and builds a separate service around it.
     */
    override fun get(): UserComplianceService = UserComplianceServiceImpl(userComplianceDaoProvider.get())
}
