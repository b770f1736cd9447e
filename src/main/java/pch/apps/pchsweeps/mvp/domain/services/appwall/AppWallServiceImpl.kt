/*
 * Implements the app-wall service by first resolving the Google advertising ID and then calling
 * the DAO with it. Each public method chains the advertising-info stream into the matching DAO
 * call through flatMap. As a result, the DAO request only starts once the ID has arrived, and an
 * error in either step fails the whole Single. Offer lists are wrapped into AppWallOfferImpl
 * objects, while store-URL methods emit only the redirect URL.
 */
package pch.apps.pchsweeps.mvp.domain.services.appwall

import com.appsflyer.AppsFlyerLib
import io.reactivex.Single
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.persistence.appwall.AppWallDao
import pch.apps.pchsweeps.utils.AdvertisingIdClientHelper
import pch.apps.pchsweeps.utils.ktx.toV2Single2

class AppWallServiceImpl(
        private val mApplication: PCHApp,
        private val mAppWallDao: AppWallDao,
        private val mAdvertisingIdClientHelper: AdvertisingIdClientHelper
) :
        AppWallService {

    override fun getNewAppWallOffers(userCredentials: UserCredentials,
                                     cbl: BaseLogService.CentralBusinessLocationType):
            Single<List<AppWallOfferImpl>> {
        // The AppsFlyer ID is read when this method is called, not when the returned Single is
        // subscribed.
        var appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(mApplication)
        // A null ID becomes an empty string, so the DAO always receives a non-null value.
        appsFlyerUID = appsFlyerUID ?: ""

        // googleAdvertiserId is a getter, so each access calls fetchAdvertisingInfo again and the
        // ID is not cached between calls.
        return googleAdvertiserId
                .flatMap { googleAdvertiserId ->
                    mAppWallDao
                            .getNewAppOfferWall(
                                    googleAdvertiserId,
                                    appsFlyerUID,
                                    userCredentials, cbl)
                            .map { apwResult ->
                                val offerImplList = mutableListOf<AppWallOfferImpl>()
                                // The constructor overload is chosen by the element type of
                                // offers, and an empty offers list yields an empty result list.
                                apwResult.offers.forEach { offer -> offerImplList.add(AppWallOfferImpl(offer)) }
                                offerImplList }
                }


    }

    override fun getOldAppWallOffers(userCredentials: UserCredentials)
            : Single<List<AppWallOfferImpl>> {
        var appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(mApplication)
        appsFlyerUID = appsFlyerUID ?: ""

        return googleAdvertiserId
                .flatMap { googleAdvertiserId ->
                    mAppWallDao
                            .getOldAppOfferWall(
                                    userCredentials,
                                    googleAdvertiserId,
                                    appsFlyerUID)
                            .map { apwResult ->
                                val offerImplList = mutableListOf<AppWallOfferImpl>()
                                apwResult.offers.forEach { offer -> offerImplList.add(AppWallOfferImpl(offer)) }
                                offerImplList }
                }
    }

    override fun getOldAppStoreURL(userCredentials: UserCredentials,
                                   offer: pch.apps.pchsweeps.mvp.domain.use_cases.app_wall.AppWallOfferImpl)
            : Single<String> {

        // Unlike the offer-list methods, no AppsFlyer ID is sent here, and the offer reaches the
        // DAO only as an AppInfoImpl.
        return googleAdvertiserId.flatMap { googleAdvertiserId: String ->
            mAppWallDao.getOldAppStoreURL(userCredentials,
                    googleAdvertiserId,
                    AppInfoImpl(offer))
                    .map { apprwallStoreUrl -> apprwallStoreUrl.redirectUrl }
        }
    }

    override fun getNewAppStoreURL(userCredentials: UserCredentials,
                                   offer: pch.apps.pchsweeps.mvp.domain.use_cases.app_wall.AppWallOfferImpl,
                                   cbl: BaseLogService.CentralBusinessLocationType)
            : Single<String> {

        // Same flow as the old variant, with the business-location type also passed to the DAO.
        return googleAdvertiserId.flatMap { googleAdvertiserId: String ->
            mAppWallDao.getNewAppStoreURL(userCredentials,
                    googleAdvertiserId,
                    AppInfoImpl(offer),
                    cbl)
                    .map { apprwallStoreUrl -> apprwallStoreUrl.redirectUrl }
        }
    }

    // Advertising info comes as an RxJava 1 stream and is converted to RxJava 2
    private val googleAdvertiserId: Single<String>
        get() {

            // Only the id of the advertising info is kept, and it becomes the value every DAO call
            // receives.
            return mAdvertisingIdClientHelper.fetchAdvertisingInfo()
                    .toV2Single2()
                    .map { info -> info.id }
        }

}
