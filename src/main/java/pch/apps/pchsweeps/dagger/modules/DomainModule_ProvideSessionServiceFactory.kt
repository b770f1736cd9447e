/*
 * Assembles a SessionService on demand: each get call draws one value from each of twelve
 * providers and passes them to a new SessionServiceImpl. These cover app preferences, a Gson
 * instance, analytics and ten DAOs for authentication, user, app data, promo and compliance data.
 * The factory itself holds only the providers, so any state the services share comes from what
 * those providers return.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionServiceImpl
import pch.apps.pchsweeps.persistence.app_data.AppDataDAO
import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAO
import pch.apps.pchsweeps.persistence.authentication.CredentialDAO
import pch.apps.pchsweeps.persistence.authentication.RegistrationDAO
import pch.apps.pchsweeps.persistence.authentication.TokenDAO
import pch.apps.pchsweeps.persistence.cloud_variables.CloudVariablesDao
import pch.apps.pchsweeps.persistence.compliance.UserComplianceDAO
import pch.apps.pchsweeps.persistence.promo.PromoDAO
import pch.apps.pchsweeps.persistence.user_details.UserDetailsDAO
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService

/**
 * The provider fields are declared in the same order as SessionServiceImpl's parameters, which
 * keeps the get body a straight one-to-one mapping.
 */
class DomainModule_ProvideSessionServiceFactory(
    val module: DomainModule,
    val appPrefProvider: Provider<AppPref>,
    val authenticateDAOProvider: Provider<AuthenticateDAO>,
    val credentialDAOProvider: Provider<CredentialDAO>,
    val userDetailsDAOProvider: Provider<UserDetailsDAO>,
    val gsonProvider: Provider<Gson>,
    val analyticsManagerProvider: Provider<AnalyticsManagerEngine>,
    val cloudVariablesDaoProvider: Provider<CloudVariablesDao>,
    val appDataDAOProvider: Provider<AppDataDAO>,
    val registrationDAOProvider: Provider<RegistrationDAO>,
    val promoDAOProvider: Provider<PromoDAO>,
    val tokenDAOProvider: Provider<TokenDAO>,
    val userComplianceDAOProvider: Provider<UserComplianceDAO>
) : Provider<SessionService> {
    /**
     * The twelve providers are called top to bottom, once each per get. Adding a dependency means
     * adding a field, an argument in the matching position below, and a matching constructor
     * argument wherever this factory is built.
     */
    override fun get(): SessionService = SessionServiceImpl(
        appPrefProvider.get(),
        authenticateDAOProvider.get(),
        credentialDAOProvider.get(),
        userDetailsDAOProvider.get(),
        gsonProvider.get(),
        analyticsManagerProvider.get(),
        cloudVariablesDaoProvider.get(),
        appDataDAOProvider.get(),
        registrationDAOProvider.get(),
        promoDAOProvider.get(),
        tokenDAOProvider.get(),
        userComplianceDAOProvider.get()
    )
}
