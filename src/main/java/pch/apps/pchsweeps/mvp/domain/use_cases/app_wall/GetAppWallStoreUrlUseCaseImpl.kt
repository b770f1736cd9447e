/*
 * Resolves the store URL for an app wall offer as an RxJava 1 Observable by chaining three
 * lookups: the central business location from the session and sweepstake URL, the app data loaded
 * for that location, and the credentials the chosen endpoint needs. The loaded app wall
 * configuration decides whether the new endpoint, which also takes the location, or the old one is
 * called. Each lookup runs inside the previous flatMap, so it starts only after the one before it
 * emits.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall

import hu.akarnokd.rxjava.interop.RxJavaInterop
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.appwall.AppWallService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.Observable

class GetAppWallStoreUrlUseCaseImpl(
    private val appDataService: AppDataService,
    private val mAppWallService: AppWallService,
    private val sessionService: SessionService
) : GetAppWallStoreUrlUseCase,
    AppLoadManagerUtil {
  override fun getStoreUrl(
      offer: AppWallOffer,
      sweepstakeURL: String?
  ): Observable<String> {
    return getCentralBusinessLocation(sessionService, sweepstakeURL)
        .toV1Single2()
        .toObservable()
        .flatMap { cbl: BaseLogService.CentralBusinessLocationType ->
      val appLoadManagerObservable =
          getAppDataObservable(appDataService, false, false, cbl).toV1Observable2()
      appLoadManagerObservable.flatMap { appLoadManager: AppLoadManager ->
        val appWallendpoints = appLoadManager.appWallConfiguration!!
        // The new app wall uses EMH credentials, the old one plain credentials
        if (appWallendpoints.isNewAppWallEnabled) {
          sessionService.getCredentials(SessionService.CredentialsType.EMH).flatMap { credentials ->
            RxJavaInterop.toV1Single(mAppWallService.getNewAppStoreURL(credentials!!, AppWallOfferImpl(offer), cbl))
          }.toObservable()
        } else {
          sessionService.getCredentials(SessionService.CredentialsType.PLAIN).flatMap { credentials ->
            RxJavaInterop.toV1Single(mAppWallService.getOldAppStoreURL(credentials!!, AppWallOfferImpl(offer)))
          }.toObservable()
        }
      }
    }
  }
}
