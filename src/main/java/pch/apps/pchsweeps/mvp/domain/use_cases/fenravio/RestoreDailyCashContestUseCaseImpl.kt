/*
 * Rebuilds the full Daily Cash contest view as a single Single. It first loads the shared data
 * holder through the inherited loadDataHolder helper, honouring forceRefresh. Every later call
 * uses the holder's credentials and app load manager. Within that step it launches the action
 * path, submits the entries and, only after the submission completes, runs five independent loads
 * in parallel and zips their results into a DailyCashContest.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.fenravio

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.NextCarouselChestData
import pch.apps.pchsweeps.mvp.domain.services.fenravio.DailyCashService
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.ContestInfo
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.EntriesData
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.WinnersInfo
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.model.DailyCashContest
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.ktx.toV2Single
import timber.log.Timber

class RestoreDailyCashContestUseCaseImpl(
    val appDataService: AppDataService,
    val dailyCashService: DailyCashService,
    val sessionService: SessionService,
    val carouselService: CarouselService
) : RestoreDailyCashContestUseCase, GetDailyCashServiceData {

    override fun restore(
        actionPathHelper: ActionPathHelper,
        contentPathName: String,
        actionName: String,
        forceRefresh: Boolean,
        presenter: Presenter<*>
    ): Single<DailyCashContest> {
        return loadDataHolder(appDataService, sessionService, forceRefresh, contentPathName)
            .flatMap { holder ->
                Timber.d("Restoring Daily Cash Contest")
                // Runs synchronously each time the holder emits, before any of the loads below are
                // subscribed, so it happens even if the entry submission later fails.
                actionPathHelper.launchWithContext(
                    contentPathName, actionName, holder.appLoadManager, presenter
                )

                val submitEntries = dailyCashService.submitDailyCashEntries(
                    holder.credentials.userId, holder.appLoadManager
                )

                // Each load is subscribed on Schedulers.io() so the zip below can run them
                // concurrently rather than one after another.
                val loadUserFirstName = sessionService.userFirstName.toV2Single()
                    .subscribeOn(Schedulers.io())
                val loadContestInfo = dailyCashService.loadDailyCashDates(
                    holder.appLoadManager
                ).subscribeOn(Schedulers.io())
                val loadStatus = dailyCashService.loadDailyCashStatus(
                    holder.credentials, holder.appLoadManager
                ).subscribeOn(Schedulers.io())
                val loadEntries = dailyCashService.loadDailyCashEntries(
                    holder.credentials, holder.appLoadManager
                ).subscribeOn(Schedulers.io())

                // The chest request needs the permission level first, so the two are chained with
                // flatMap and then converted with toV2Single to match the other Single sources in
                // the zip.
                val loadNextChest = sessionService.permissionLevel.flatMap<NextCarouselChestData> { permissions ->
                    carouselService.getNextChestData(
                        holder.credentials, permissions, holder.appLoadManager
                    )
                }.toV2Single().subscribeOn(Schedulers.io())

                // andThen subscribes the zip only after submitEntries completes, so a submission
                // error skips all five loads. The zip emits once every source has emitted and
                // fails as soon as any one fails. It passes the results in order to the
                // DailyCashContest constructor.
                submitEntries.andThen(
                    Single.zip(
                        loadUserFirstName,
                        loadContestInfo,
                        loadEntries,
                        loadStatus,
                        loadNextChest
                    ) { userName: String, contestInfo: ContestInfo, winnersInfo: WinnersInfo, entries: EntriesData, chestData: NextCarouselChestData ->
                        DailyCashContest(userName, contestInfo, winnersInfo, entries, chestData)
                    }
                )
            }
    }
}
