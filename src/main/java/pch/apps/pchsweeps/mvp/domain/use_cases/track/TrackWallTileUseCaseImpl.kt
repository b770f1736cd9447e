/*
 * Logs wall tile events. It loads the app load manager for one content path, builds event
 * properties from it, and then picks a logging completable by event type. Start and completion
 * events read the session permission level to choose a business location. A regular start or a
 * completion also removes the stored promo origin for that content path. Nothing runs until the
 * returned stream is subscribed.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.track

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.tile.WallTileLogService
import pch.apps.pchsweeps.mvp.domain.services.log.tile.model.WallTileEventProperties
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.utils.ktx.toV2Completable
import pch.apps.pchsweeps.utils.ktx.toV2Single

class TrackWallTileUseCaseImpl(private val appDataService: AppDataService,
                               private val sessionService: SessionService,
                               private val wallTileLogService: WallTileLogService) : TrackWallTileUseCase, AppLoadManagerUtil {

    /**
     * Single.fromObservable fails with NoSuchElementException if the observable completes empty,
     * and it also fails if the observable emits more than one item.
     */
    override fun track(type: TrackWallTileUseCase.Type, contentPath: String, screenName: String, score: Long?, multiplier: Long?): SingleFlatMapCompletable<*> {
        return Single.fromObservable(getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = contentPath))
                .map {
                    // A missing map, entry or type falls back to an empty string, so building the
                    // properties never fails on a lookup.
                    val contentPathType: String = it.mapContent?.get(contentPath)?.`_pch_app_content_path_type` ?: ""
                    WallTileEventProperties(contentPath,
                            screenName,
                            contentPathType,
                            score,
                            multiplier)
                }.flatMapCompletable { properties ->
                    when (type) {
                        // Both start types merge two steps that run concurrently. For a deep-link
                        // start the first step is an already-complete placeholder, so only the log
                        // call does any work. An error from either step ends the merge.
                        TrackWallTileUseCase.Type.TILE_START,
                        TrackWallTileUseCase.Type.TILE_START_DEEP_LINK -> {
                            // Only a regular tile start clears the stored promo origin of the content path
                            Completable.merge(listOf(if (type === TrackWallTileUseCase.Type.TILE_START)
                                appDataService.deleteProperty(properties.contentPath, AppDataService.ContentPathProperties.PROMO_ORIGIN).toV2Completable() else Completable.complete(), sessionService.permissionLevel.toV2Single().flatMapCompletable { permission ->
                                wallTileLogService.logStart(properties, getBusinessLocationForUser(permission, false), permission)
                            }))
                        }
                        TrackWallTileUseCase.Type.TILE_COMPLETE -> {
                            // Because the deletion is chained with andThen, the promo origin is
                            // removed only after the completion log succeeds.
                            getCBL()
                                    .flatMapCompletable { wallTileLogService.logTileComplete(properties, it).andThen(appDataService.deleteProperty(properties.contentPath, AppDataService.ContentPathProperties.PROMO_ORIGIN).toV2Completable()) }
                        }
                        TrackWallTileUseCase.Type.WALL_FULL -> {
                            // A full-wall completion only logs and leaves any stored promo origin
                            // in place.
                            getCBL()
                                    .flatMapCompletable { wallTileLogService.logFullComplete(properties, it) }
                        }
                    }
                } as SingleFlatMapCompletable<*>
    }

    /**
     * Used by both completion types to read the permission level and map it with the same false
     * flag that the start path passes.
     */
    private fun getCBL(): Single<BaseLogService.CentralBusinessLocationType> = sessionService.permissionLevel
            .toV2Single()
            .map<BaseLogService.CentralBusinessLocationType> {
                getBusinessLocationForUser(it, false)
            }
}
