/*
 * Provides EmailEventsDAOImpl under its concrete type, built from the email events API client,
 * preferences and Gson.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson
import javax.inject.Provider
import pch.apps.pchsweeps.persistence.email.EmailEventsAPI
import pch.apps.pchsweeps.persistence.email.EmailEventsDAOImpl
import pch.apps.pchsweeps.utils.AppPref

class PersistenceModule_ProvideEmailEventsDAOFactory(
  @JvmField val module: PersistenceModule,
  @JvmField val emailEventsAPIProvider: Provider<EmailEventsAPI>,
  @JvmField val appPrefProvider: Provider<AppPref>,
  @JvmField val gsonProvider: Provider<Gson>
) : Provider<EmailEventsDAOImpl> {
  /**
   * Resolves the three providers in argument order and returns a newly constructed DAO each time.
   */
  override fun get(): EmailEventsDAOImpl = EmailEventsDAOImpl(
      emailEventsAPIProvider.get(), appPrefProvider.get(), gsonProvider.get())
}
