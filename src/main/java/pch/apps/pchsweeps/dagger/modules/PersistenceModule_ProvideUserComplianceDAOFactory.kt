/*
 * Supplies a UserComplianceDAO by building a UserComplianceDAOImpl from a GenericWebClient, Gson,
 * AppPref and the AdPersonalDataConsent object. All four are requested from providers at get time.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson

import javax.inject.Provider

import pch.apps.pchsweeps.persistence.compliance.UserComplianceDAO
import pch.apps.pchsweeps.persistence.compliance.UserComplianceDAOImpl
import pch.apps.pchsweeps.persistence.network.GenericWebClient
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ad.AdPersonalDataConsent

class PersistenceModule_ProvideUserComplianceDAOFactory(
	val module: PersistenceModule,
	val genericWebClientProvider: Provider<GenericWebClient>,
	val gsonProvider: Provider<Gson>,
	val appPrefProvider: Provider<AppPref>,
	val adPersonalDataConsentProvider: Provider<AdPersonalDataConsent>
) : Provider<UserComplianceDAO> {

	override fun get(): UserComplianceDAO {
		// The consent object goes last, and each call builds a new DAO around the instances the
		// four providers return at that moment.
		return UserComplianceDAOImpl(
      genericWebClientProvider.get(),
      gsonProvider.get(),
      appPrefProvider.get(),
      adPersonalDataConsentProvider.get()
    )
	}
}
