/*
 * Assembles an AuthenticateDAOImpl from the password, login and registration API clients, Gson,
 * preferences, the time source and the ad consent state. get() resolves all eight providers, one
 * after another, into locals before building the DAO.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson
import javax.inject.Provider
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAO
import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAOImpl
import pch.apps.pchsweeps.persistence.authentication.LoginAPI
import pch.apps.pchsweeps.persistence.authentication.PasswordAPI
import pch.apps.pchsweeps.persistence.authentication.RegistrationAPI
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ResponseCache
import pch.apps.pchsweeps.utils.ad.AdPersonalDataConsent

class PersistenceModule_ProvideAuthenticateDAOFactory(
  @JvmField val module: PersistenceModule,
  @JvmField val passwordAPIProvider: Provider<PasswordAPI>,
  @JvmField val loginAPIProvider: Provider<LoginAPI>,
  @JvmField val registrationAPIProvider: Provider<RegistrationAPI>,
  @JvmField val gsonProvider: Provider<Gson>,
  @JvmField val appPrefProvider: Provider<AppPref>,
  @JvmField val trueTimeProvider: Provider<MyTrueTime>,
  @JvmField val responseCacheProvider: Provider<ResponseCache>,
  @JvmField val adPersonalDataConsentProvider: Provider<AdPersonalDataConsent>
) : Provider<AuthenticateDAO> {
  /**
   * The providers are called in the same order as the fields are declared, so any dependency
   * created lazily is built in that sequence before the DAO exists. No instance is kept, so each
   * call yields a new DAO.
   */
  override fun get(): AuthenticateDAO {
    val passwordAPI = passwordAPIProvider.get()
    val loginAPI = loginAPIProvider.get()
    val registrationAPI = registrationAPIProvider.get()
    val gson = gsonProvider.get()
    val appPref = appPrefProvider.get()
    val trueTime = trueTimeProvider.get()
    // The response cache is resolved but not passed to the DAO.
    responseCacheProvider.get()
    val adPersonalDataConsent = adPersonalDataConsentProvider.get()
    // The arguments are passed in the constructor's parameter order, which matches the order in
    // which the locals were read.
    return AuthenticateDAOImpl(passwordAPI, loginAPI, registrationAPI, gson, appPref, trueTime,
        adPersonalDataConsent)
  }
}
