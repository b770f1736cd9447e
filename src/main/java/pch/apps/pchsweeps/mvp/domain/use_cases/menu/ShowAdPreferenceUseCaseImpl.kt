package pch.apps.pchsweeps.mvp.domain.use_cases.menu

import android.net.Uri
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.utils.AdvertisingIdClientHelper
import pch.apps.pchsweeps.utils.ktx.toV1Single
import rx.Single

/**
 * Builds the ad-preference page URL from the stored advertising ID, fetching and caching one only
 * when the stored value is empty.
 */
class ShowAdPreferenceUseCaseImpl(
    private val appDataService: AppDataService,
    private val advertisingIdClientHelper: AdvertisingIdClientHelper
) : ShowAdPreferenceUseCase {

    // The option is offered once a preference URL can be built; a missing advertising ID fails
    // the Single instead.
    override fun showAdPreference(): Single<Boolean> = getAdPreferenceUrl().map { it.isNotEmpty() }

    override fun getAdPreferenceUrl(): Single<String> {
        return appDataService.fetchToken().toV1Single()
            .flatMap { googleAdvertiserId ->
                // If the stored ID is empty, fetch it using the helper and save it back to the service.
                if (googleAdvertiserId.isEmpty()) {
                    advertisingIdClientHelper.fetchAdvertisingInfo()
                        .flatMap { info ->
                            val newId = info.id!!
                            // Save the fetched ID, then pass it down the chain.
                            appDataService.saveToken(newId).andThen(Single.just(newId))
                        }
                } else {
                    // Otherwise pass the existing ID down.
                    Single.just(googleAdvertiserId)
                }
            }
            .map {
                // Guards the case where the stored or fetched ID is still empty; the error reaches
                // the subscriber rather than producing a URL with an empty gaid.
                if (it.isEmpty()) {
                    throw Exception("Error trying to get Google Advertiser ID")
                }
                // The gaid value is query-encoded by appendQueryParameter, so any ID string is
                // passed as is.
                Uri.parse("https://mobile.truste.com/mobile/preferences/pub/sol")
                    .buildUpon()
                    .appendQueryParameter("pid", "YOUR_PUBLISHER_ID")
                    .appendQueryParameter("gaid", it)
                    .build()
                    .toString()
            }
    }
}
