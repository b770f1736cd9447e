/*
 * Logs a session pop-up modal along with where it was opened from. trackSessionPopUp first reads
 * the user's permission level. It then picks a modal source, either from the event source alone
 * or, for an ACTION with a promo path, from that path's promo-origin property and the carousel
 * configuration. That source is zipped with the parsed modal type and sent to the session log
 * service with the user's business location. The same permission value feeds both the carousel
 * lookup and the business location.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromSingle
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService.CentralBusinessLocationType
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.utils.ktx.toV1Observable
import pch.apps.pchsweeps.utils.ktx.toV2

class TrackSessionPopUpUseCaseImpl(
    private val sessionService: SessionService,
    private val sessionLogService: SessionLogService,
    private val appDataService: AppDataService,
    private val carouselService: CarouselService
) : TrackSessionPopUpUseCase, AppLoadManagerUtil {
    /**
     * Each override below only forwards to AppLoadManagerUtil's default body, selected explicitly
     * through super<AppLoadManagerUtil>.
     */
    override fun getCentralBusinessLocationSingle(sessionService: SessionService, forceRenew: Boolean): Single<CentralBusinessLocationType> {
        return super<AppLoadManagerUtil>.getCentralBusinessLocationSingle(sessionService, forceRenew)
    }

    override fun getCentralBusinessLocation(sessionService: SessionService, id: String?): Single<CentralBusinessLocationType> {
        return super<AppLoadManagerUtil>.getCentralBusinessLocation(sessionService, id)
    }

    override fun getAppLoadManagerObservable(
        sessionService: SessionService,
        appDataService: AppDataService,
        refreshSession: Boolean,
        refreshAppData: Boolean,
        refreshCarousel: Boolean,
        id: String?
    ): Observable<AppLoadManager> {
        return super<AppLoadManagerUtil>.getAppLoadManagerObservable(sessionService, appDataService, refreshSession, refreshAppData, refreshCarousel, id)
    }

    override fun isPermitted(userTypePermission: UserTypePermission): Boolean {
        return super<AppLoadManagerUtil>.isPermitted(userTypePermission)
    }

    override fun getBusinessLocationForUser(userTypePermission: UserTypePermission, isCentralLocation: Boolean): CentralBusinessLocationType {
        return super<AppLoadManagerUtil>.getBusinessLocationForUser(userTypePermission, isCentralLocation)
    }

    override fun getBusinessLocationForPath(location: String, userTypePermission: UserTypePermission): CentralBusinessLocationType {
        return super<AppLoadManagerUtil>.getBusinessLocationForPath(location, userTypePermission)
    }

    override fun trackSessionPopUp(
        modalType: String,
        promoPath: String?,
        eventSource: RegistrationEventsUseCase.EventSource?
    ): CompletableFromSingle<*> {
        return sessionService.permissionLevel.toV2().flatMap { permission ->
            val source = if(eventSource == RegistrationEventsUseCase.EventSource.ACTION && promoPath != null){
                appDataService.observeProperty(
                    promoPath,
                    AppDataService.ContentPathProperties.PROMO_ORIGIN
                ).toSingle().toV2().flatMap { data ->
                    if (data.value != null) {
                        // Any non-null promo origin on the path marks the modal as opened from a
                        // promo, and the carousel is not consulted.
                        Single.just(SessionLogService.ModalSource.PROMO)
                    } else {
                        // Without a promo origin the path counts as a card when a carousel mission card carries it, else as a tile
                        getAppLoadManagerObservable(sessionService, appDataService, false, false,
                            id = promoPath).toV1Observable().toSingle()
                            .flatMap { appLoadManager ->
                                carouselService.loadCarouselConfig(permission, appLoadManager).map {
                                    // True when some carousel holds a card whose name equals
                                    // promoPath. For example, a matching card in the second
                                    // carousel yields CARD, while an empty carousel list gives
                                    // false and so TILE.
                                    it.any {
                                        it.carouselCards.any {
                                            it.name == promoPath
                                        }
                                    }
                                }
                            }.toV2()
                            .map {
                                if(it){
                                    SessionLogService.ModalSource.CARD
                                }else{
                                    SessionLogService.ModalSource.TILE
                                }
                            }
                    }
                }
            }else{
                // Reached for every non-ACTION source and also for ACTION with a null promoPath.
                // SET_PASSWORD maps to PROMO and DROP_DOWN to DROPDOWN; everything else, including
                // null and that ACTION case, maps to HAMBURGER.
                Single.just(
                    when (eventSource) {
                        RegistrationEventsUseCase.EventSource.SET_PASSWORD -> SessionLogService.ModalSource.PROMO
                        RegistrationEventsUseCase.EventSource.DROP_DOWN -> SessionLogService.ModalSource.DROPDOWN
                        else -> SessionLogService.ModalSource.HAMBURGER
                    }
                )
            }
            // valueOf runs inside fromCallable, so a modalType string that names no ModalType
            // constant fails the returned stream with IllegalArgumentException instead of throwing
            // from trackSessionPopUp itself.
            Single.zip(source, Single.fromCallable { SessionLogService.ModalType.valueOf(modalType) }) { source, modalType ->
                Pair(source, modalType)
            }.flatMap { (source, modalType)->
                val promo = if (source == SessionLogService.ModalSource.HAMBURGER) null else promoPath
                // The business location is computed as non-central. The log Completable is turned
                // back into a Single with a placeholder value so it fits flatMap, and that value
                // is dropped when the chain is reduced to a Completable.
                sessionLogService.logModal(
                    modalType,
                    promo,
                    source,
                    getBusinessLocationForUser(permission, false)
                ).andThen(Single.just(""))
            }
        }.ignoreElement() as CompletableFromSingle<*>
    }
}
