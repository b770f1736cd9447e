/*
 * Builds the daily cash screen model by chaining reactive calls. The shared holder of app load
 * data and EMH credentials is loaded first. Entries are then submitted. Only after that completes
 * are the user name, contest dates, entry and status data and next carousel chest data fetched as
 * five singles on the io scheduler. Their results are zipped into one DailyCashContest, so it
 * emits only when all five succeed and fails as soon as any step fails, including the optional
 * display log.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.fenravio

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.NextCarouselChestData
import pch.apps.pchsweeps.mvp.domain.services.fenravio.DailyCashService
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.ContestInfo
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.EntriesData
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.WinnersInfo
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.model.DailyCashDates
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.model.DailyCashContest
import pch.apps.pchsweeps.utils.ktx.toV2Single

/**
 * Implements the contest use case and mixes in GetDailyCashServiceData to reuse its loadDataHolder
 * default method; all collaborators are injected through the constructor and held as read-only
 * properties.
 */
class GetDailyCashContestUseCaseImpl(
        private val appDataService: AppDataService,
        private val dailyCashService: DailyCashService,
        private val sessionService: SessionService,
        private val dailyCashLogService: DailyCashLogService,
        private val carouselService: CarouselService) : GetDailyCashContestUseCase, GetDailyCashServiceData {

    /**
     * loadFromNetwork is passed as the app load flag, and sourcePage is passed on for the content
     * path and the central business location. Because logDailyCashDisplayed sits inside the dates
     * chain, a logging error fails the whole contest, while OpenMethod.NONE swaps in an already
     * completed Completable so the dates pass straight through. The zip callback's arguments must
     * match the five sources by position and type. The chest data source first resolves the
     * permission level and then requests the chest with it.
     */
    override fun getDailyCashContest(openMethod: DailyCashLogService.OpenMethod, loadFromNetwork: Boolean, sourcePage: String?): Single<DailyCashContest> =
            loadDataHolder(appDataService, sessionService, loadFromNetwork, sourcePage)
                    .flatMap { holder ->
                        // Entries are submitted first, then all contest parts are loaded in parallel
                        dailyCashService.submitDailyCashEntries(holder.credentials.userId, holder.appLoadManager)
                                .andThen(Single.zip(
                                        sessionService.userFirstName.toV2Single().subscribeOn(Schedulers.io()),
                                        dailyCashService.loadDailyCashDates(holder.appLoadManager)
                                                .flatMap { contestInfo ->
                                                    // The display is only logged when the screen was opened in a known way
                                                    (if (openMethod != DailyCashLogService.OpenMethod.NONE)
                                                        dailyCashLogService.logDailyCashDisplayed(openMethod, BaseLogService.CentralBusinessLocationType.PCH_APP, DailyCashDates(
                                                                startDate = contestInfo.localizedStartDate,
                                                                readOnlyStartDate = contestInfo.localizedReadOnlyDate,
                                                                endDate = contestInfo.localizedEndDate,
                                                                currentTime = contestInfo.localizedCurrentTime)) else Completable.complete())
                                                            .andThen(Single.just(contestInfo))
                                                }
                                                .subscribeOn(Schedulers.io()),
                                        dailyCashService.loadDailyCashEntries(holder.credentials, holder.appLoadManager).subscribeOn(Schedulers.io()),
                                        dailyCashService.loadDailyCashStatus(holder.credentials, holder.appLoadManager).subscribeOn(Schedulers.io()),
                                        sessionService.permissionLevel.flatMap { permissions ->
                                            carouselService.getNextChestData(holder.credentials, permissions, holder.appLoadManager)
                                        }.toV2Single().subscribeOn(Schedulers.io()),
                                        Function5 { userName: String, contestInfo: ContestInfo, winnersInfo: WinnersInfo, entries: EntriesData, chestData: NextCarouselChestData ->
                                            DailyCashContest(userName, contestInfo, winnersInfo, entries, chestData)
                                        }))
                    }
}
