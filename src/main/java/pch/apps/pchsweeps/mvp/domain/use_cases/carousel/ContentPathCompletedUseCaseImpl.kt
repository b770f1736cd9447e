/*
 * Completes a content path for the signed-in user and returns the refreshed app load manager, the
 * coaching event case for that path and an optional redirect path. A carousel testing-mode check
 * picks one of two branches. Both branches rebuild the app load manager, update carousel state and
 * then look up the event case. Only the testing branch marks the path's content, and only the
 * other branch reads a redirect.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.carousel

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import rx.Single

class ContentPathCompletedUseCaseImpl(
    private val appDataService: AppDataService,
    private val sessionService: SessionService,
    private val carouselService: CarouselService,
    private val coachingLayerService: CoachingLayerService
) : ContentPathCompletedUseCase, AppLoadManagerUtil {


    /**
     * The triple holds the app load manager, the event case and the redirect path. Its third
     * element is null in testing mode, and also when the redirect property has no value. Errors
     * from the credentials, the testing-mode check, loading or the carousel update propagate. Only
     * a failed event-case lookup is recovered, falling back to the neutral case.
     */
    override fun execute(contentPath: String): Single<Triple<AppLoadManager, CoachingLayerService.EventCase, String?>> {
        // EMH credentials are fetched first because both the testing-mode check and the carousel
        // update need them.
        return sessionService.getCredentials(SessionService.CredentialsType.EMH)
                .flatMap { userCredentials ->
                    carouselService.isCarouselTestingModeOn(userCredentials.userId)
                            .flatMap { isTestingModeOn ->
                                if (isTestingModeOn) {
                                    // first() keeps only the first emitted manager, so the chain
                                    // completes even if the source emits more. An empty source
                                    // fails with NoSuchElementException.
                                    getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = contentPath).toV1Observable2<AppLoadManager>().map {
                                        // Sets status 99 on this path's entry in place. A missing
                                        // map or entry is skipped, and the manager passes through
                                        // unchanged.
                                        it.mapContent?.get(contentPath)?.set_status(99)
                                        it
                                    }
                                            .first()
                                            .toSingle()
                                            .flatMap { appLoadManager ->
                                                carouselService.updateCarouselState(contentPath, userCredentials).toSingle { appLoadManager }
                                                        .flatMap { _ ->
                                                            coachingLayerService.getEventCase(contentPath)
                                                                    .map { Triple(appLoadManager, it, null) }
                                                                    .onErrorResumeNext { _ -> Single.just(Triple(appLoadManager, CoachingLayerService.EventCase.neutralCase(), null)) }
                                                        }
                                            }
                                } else {
                                    // Here toSingle() needs the source to emit exactly one manager
                                    // and fails on zero or several, and the manager is not
                                    // modified. The redirect property is read after loading. The
                                    // carousel update completes before the event-case lookup, and
                                    // the redirect value is kept even when that lookup falls back
                                    // to the neutral case.
                                    getAppLoadManagerObservable(sessionService, appDataService, true, false, currentContentPath = contentPath).toV1Observable2<AppLoadManager>()
                                            .toSingle()
                                            .flatMap { appLoadManager ->
                                                appDataService.observeProperty(
                                                        contentPath,
                                                        AppDataService.ContentPathProperties.REDIRECT_CONTENT_PATH).toSingle()
                                                        .flatMap { data ->
                                                            carouselService.updateCarouselState(contentPath, userCredentials).toSingle { appLoadManager }
                                                                    .flatMap { _ ->
                                                                        coachingLayerService.getEventCase(contentPath)
                                                                                .map { Triple(appLoadManager, it, data.value?.toString()) }
                                                                                .onErrorResumeNext { _ ->
                                                                                    Single.just(
                                                                                            Triple(appLoadManager, CoachingLayerService.EventCase.neutralCase(), data.value?.toString())
                                                                                    )
                                                                                }
                                                                    }
                                                        }
                                            }
                                }
                            }
                }

    }
}
