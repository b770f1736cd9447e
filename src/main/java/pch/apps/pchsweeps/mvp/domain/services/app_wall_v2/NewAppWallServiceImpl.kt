/*
 * Adapts the app wall DAO, the config DAO and a clock into Rx streams. It keeps a short-lived
 * cached result, stores installed offer ids, and filters offers by completed names, saved ids and
 * on-device installs. It also counts scheduled awards and builds the scoreboard, where a count of
 * exactly five marks the final step. Every method composes DAO calls lazily, so nothing runs until
 * the returned Single or Completable is subscribed.
 */
package pch.apps.pchsweeps.mvp.domain.services.app_wall_v2

import io.reactivex.Completable
import io.reactivex.Single
import java.util.Collections
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.model.AppOffer
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.model.EntryAwardedResult
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.persistence.app_services.AppDataConfigDAO
import pch.apps.pchsweeps.persistence.app_wall_v2.NewAppWallDAO
import pch.apps.pchsweeps.persistence.app_wall_v2.model.AppWallResult
import pch.apps.pchsweeps.persistence.app_wall_v2.model.AppWallScoreboard

class NewAppWallServiceImpl(
    private val mNewAppWallDAO: NewAppWallDAO,
    private val mMyTrueTime: MyTrueTime,
    private val appDataConfigDAO: AppDataConfigDAO
) : NewAppWallService {

    override fun saveAppWallResult(appWallResult: AppWallResult) = mNewAppWallDAO.saveResult(appWallResult)

    override fun countOffers(credentials: UserCredentials) = mNewAppWallDAO.fetchAppWall(credentials)

    override fun markEntryAwarded(entryId: Int, credentials: UserCredentials): Completable {
        return mNewAppWallDAO.setOfferStatus(entryId, credentials)
    }

    // a cached result is only used for ten seconds, otherwise an empty one is returned
    override fun consumeAppWallCachedResult(): Single<AppWallResult> {
        return mNewAppWallDAO.getCachedAppWall().map {
            // Age is measured against the injected clock; e.g. cached 4000 ms ago gives the stored
            // result, 12000 ms ago gives a fresh empty scoreboard, and a fresh entry with a null
            // result makes the Single fail.
            if (mMyTrueTime.currentTime.time - it.timeStamp < 10 * 1000) {
                it.appWallResult!!
            } else {
                AppWallResult(AppWallScoreboard())
            }
        }
    }

    // remember the offer as installed
    override fun markOfferAsInstalled(offerId: String): Completable {
        // The list emitted by clearAppWall is treated as the stored ids; it is copied, and offerId
        // is appended only if absent so repeated calls never add duplicates.
        return mNewAppWallDAO.clearAppWall().flatMapCompletable { cachedList ->
            val newAppWallList = mutableListOf<String>()
            newAppWallList.addAll(cachedList)
            if (!newAppWallList.contains(offerId)) {
                newAppWallList.add(offerId)
            }
            mNewAppWallDAO.saveOffers(newAppWallList)
        }
    }

    // names of the offers that were not seen yet
    override fun getUnseenOffers(credentials: UserCredentials, offers: List<AppOffer>): Single<List<String>> {
        return mNewAppWallDAO.getCompletedOffers(credentials).map {
            // Matching is by offerName against the completed list; input order is kept and
            // duplicate offers in the input are not collapsed.
            val filteredOffers = offers.filter { offer ->
                !it.contains(offer.offerName)
            }.map { offer -> offer.offerName }
            filteredOffers
        }
    }

    // offers that are neither stored locally nor installed on the device
    override fun getAvailableAppOffers(checkIfAppIsInstalled: (String) -> Boolean): Single<List<AppOffer>> {
        val offersSingle: Single<List<AppOffer>> = appDataConfigDAO.getAppDataConfig().flatMap { config ->
            val directUrlId = config.app_wall?.directSold ?: ""
            mNewAppWallDAO.getDirectSoldOffers(directUrlId).map { offers ->
                Collections.sort(offers.offers)
                offers.offers.map {
                    AppOffer(it.offerName, it.instructions, it.image, it.link, it.offerId, it.appStoreID)
                }
            }
        }
        // Zip waits for both sources, and an error from either one fails the whole result.
        return Single.zip<List<AppOffer>, List<String>, Pair<List<AppOffer>, List<String>>>(
            offersSingle,
            mNewAppWallDAO.clearAppWall()
        ) { offers: List<AppOffer>, savedList: List<String> ->
            Pair(offers, savedList)
        }.map { result ->

            val (networkList, savedList) = result
            val filteredOffer = mutableListOf<AppOffer>()
            networkList.forEach {
                // The saved-id check runs first, so the install callback is only invoked for
                // offers not already saved, and it receives appStoreId rather than offerId.
                if (!savedList.contains(it.offerId)) {
                    if (!checkIfAppIsInstalled.invoke(it.appStoreId)) {
                        filteredOffer.add(it)
                    }
                }
            }

            filteredOffer
        }
    }


    //increment download counts in scoreboard when scheduled
    override fun scheduleAwardEntry(credentials: UserCredentials): Single<EntryAwardedResult> {
        // When nothing was scheduled the counts are left untouched and -1 signals that there is no
        // new count.
        return mNewAppWallDAO.scheduleAwardEntry().flatMap { wasScheduled ->
            if (wasScheduled) {
                mNewAppWallDAO.loadAppWallResult(credentials).flatMap {
                    val newDownloadCount = it + 1
                    // Equality is exact: a loaded count of 4 becomes 5 and is final, while 5
                    // becomes 6 and is not.
                    val isFinal = newDownloadCount == 5
                    mNewAppWallDAO.setOfferFavorite(newDownloadCount, credentials, isFinal)
                        .andThen(Single.just(EntryAwardedResult(true, newDownloadCount)))
                }
            } else {
                Single.just(EntryAwardedResult(false, -1))
            }
        }
    }

    override fun getScoreboard(credentials: UserCredentials): Single<AppWallScoreboard> {
        // The count read before the scoreboard is kept as previousDownloadCounter so both old and
        // new values travel together.
        return mNewAppWallDAO.getOfferCount(credentials).flatMap { previousCount ->
            mNewAppWallDAO.getScoreboard()
                // keep the old score on the scoreboard
                .map {
                    it.previousDownloadCounter = previousCount
                    it
                }
        }.flatMap { scoreboard ->
            val isFinal = scoreboard.downloadCounter == 5
            val coreAction = mNewAppWallDAO.setOfferHidden(
                scoreboard.downloadCounter,
                credentials,
                isFinal
            )
            val remainingTask = mNewAppWallDAO.loadAppWallResult(credentials).flatMapCompletable {
                // E.g. loaded 7 with downloadCounter 5 gives pending 2 and no write; loaded 3, or
                // any negative value, gives pending 0 and writes the scoreboard count back.
                if (it >= 0 && scoreboard.downloadCounter <= it) {
                    scoreboard.pendingCounter = it - scoreboard.downloadCounter
                    Completable.complete()
                } else {
                    scoreboard.pendingCounter = 0
                    mNewAppWallDAO.setOfferFavorite(
                        scoreboard.downloadCounter,
                        credentials,
                        isFinal
                    )
                }
            }
            // mergeWith subscribes both tasks and completes only after both finish, so
            // pendingCounter is already set when the scoreboard is emitted.
            coreAction.mergeWith(remainingTask).andThen(Single.just(scoreboard))
        }
    }

    // merge new offers with old ones and submit
    override fun updateSeenOffers(credentials: UserCredentials, offers: List<String>): Completable {
        return mNewAppWallDAO.getCompletedOffers(credentials).flatMapCompletable { oldList ->
            val newlist = mutableListOf<String>()
            newlist.addAll(oldList)
            newlist.addAll(offers)
            mNewAppWallDAO.updateOffers(credentials, newlist)
        }
    }
}
