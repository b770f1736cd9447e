/*
 * Builds the mission carousels shown to the user from app-load content and persisted carousel
 * state, and answers questions about the current carousel, its chests and its counts. Most public
 * methods load the stored current carousel through CarouselDAO. When that load fails or lacks the
 * needed field, they fall back to internalGetNextAvailableCarousel, which walks the carousels in
 * order, persists the first one not completed and returns it. isCarouselNotCompleted decides
 * completion: card statuses in AppLoadManager.mapContent say whether a mission's cards are done,
 * and only then is the mission's chest looked up through the app data config. The companion
 * functions turn card lists and check results into MissionInfoImpl and CarouselMissionsImpl
 * values. Several steps write carouselNumber into the Content objects held in mapContent, so later
 * reads of that map see the synced number.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserPermissionsUtil
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.BonusChestCardData
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CardTrackerStatus
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions.MissionNumber
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissionsImpl
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionCard
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionCardImpl
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionInfoImpl
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.NextCarouselChestData
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.app_load.Content
import pch.apps.pchsweeps.mvp.model.app_load.PathItem
import pch.apps.pchsweeps.persistence.app_services.AppDataConfigDAO
import pch.apps.pchsweeps.persistence.carousel.CarouselDAO
import pch.apps.pchsweeps.persistence.treasure_chest.TreasureChestDao
import pch.apps.pchsweeps.utils.ktx.toV1

import rx.Completable
import rx.Observable
import rx.Single

import timber.log.Timber

/**
 * Reactive results are rx (version 1) types, and DAO calls are bridged into them with toV1.
 * getItems picks the full or mini registration path list through canAccess, so carousel indices
 * and numbers only line up when every call passes the same user permission.
 */
class CarouselServiceImpl(
    val mCarouselDAO: CarouselDAO,
    val mTreasureChestDao: TreasureChestDao,
    val appDataConfigDAO: AppDataConfigDAO
) : CarouselService, UserPermissionsUtil {

    /**
     * Outcome of one mission's chest check. isBonusCompleted by itself yields only BONUS_COMPLETED
     * or BONUS_NOT_COMPLETED. WHOLE_CAROUSEL_COMPLETED can arrive only from the chest lookup in
     * isChestOpen, and isCarouselNotCompleted then skips mission 2.
     */
    enum class BonusCheck {
        BONUS_COMPLETED,
        BONUS_NOT_COMPLETED,
        WHOLE_CAROUSEL_COMPLETED
    }

    /**
     * Per-mission summary built by buildMissionCardsInfo. completedCount plus remainingCount
     * equals the number of cards, and trackerCardStatus has one entry per normal card path, in the
     * same order.
     */
    inner class MissionCardsInfo(
        val cards: List<MissionCard>,
        val isCompleteMatch: Boolean,
        val completedCount: Int,
        val remainingCount: Int,
        val trackerCardStatus: Array<CardTrackerStatus>,
        val isNameMatch: Boolean,
        val bonusChestCardData: BonusChestCardData?
    )

    internal data class MissionCardsCompletedCheck(
            // true if all mission cards are completed
            val areCardsCompleted: Boolean,
            // true if the recent completed path is one of the mission cards
            val isRecentCompletedPathInThisMission: Boolean)

    internal data class BonusCheckResult(
            val chestBonusCheck: ChestBonusCheck,
            // true if the recent completed path belongs to this mission
            val recentPathCompletedMission: Boolean)

    internal data class ChestBonusCheck(
            val bonusCheck: BonusCheck,
            val chestName: String?)

    /**
     * index is the zero-based position in the path item list; the carousel number stored and shown
     * is index + 1.
     */
    internal data class CarouselCheckResult(
            val missionsCheckResult: MissionsCheckResult,
            val index: Int,
            val pathName: String)

    /**
     * content is null when the carousel path is missing from mapContent. userTypePermission is
     * false from createNextCarouselResult and is the canAccess result from
     * internalGetNextAvailableCarousel.
     */
    internal data class NextCarouselResult(
        val content: Content?,
        val userTypePermission: Boolean,
        val missionsCheckResult: MissionsCheckResult
    )

    internal data class NextChestData(
        val missionNumber: MissionNumber,
        val content: Content?
    )

    /**
     * carouselNotCompleted is true unless both chests are open. chestToOpenName takes mission 1's
     * chest name and falls back to mission 2's.
     */
    data class MissionsCheckResult(
        val carouselNotCompleted: Boolean,
        val isM1ChestOpen: Boolean,
        val isM2ChestOpen: Boolean,
        val m1ChestName: String,
        val m2ChestName: String,
        val lastPathCompletedMission1: Boolean,
        val lastPathCompletedMission2: Boolean,
        val chestToOpenName: String?
    ) {
        // Used when the whole carousel is done: both chests count as open, chest names are blank
        // and no mission is marked as just completed, so createMissionInfo reports both missions
        // as finished with nothing to collect.
        constructor(carouselNotCompleted: Boolean):
                this(carouselNotCompleted, true, true, "", "", false, false, null)
    }

    /**
     * Reads and then clears the recently finished path, so a completed card is reported as ready
     * to animate only on the first call after the path was set.
     */
    override fun getMissions(userCredentials: UserCredentials, userTypePermission: UserTypePermission, appLoadManager: AppLoadManager): Observable<CarouselMissions> {
        Timber.d("getCurrentCarousel")
        return internalGetCurrentCarousel(userCredentials, userTypePermission, appLoadManager, true)
    }

    /**
     * Leaves the recently finished path in storage and does not use it for card tracking, so
     * repeated observation does not consume it.
     */
    override fun observeMissions(userCredentials: UserCredentials, userTypePermission: UserTypePermission, appLoadManager: AppLoadManager): Observable<CarouselMissions> {
        return internalGetCurrentCarousel(userCredentials, userTypePermission, appLoadManager, false)
    }

    private fun internalGetCurrentCarousel(userCredentials: UserCredentials, userTypePermission: UserTypePermission, appLoadManager: AppLoadManager, shouldUpdateRecentCarousels: Boolean): Observable<CarouselMissions> {
        // Flow: read the recent path, optionally clear it, then load and check the stored
        // carousel. On any error it falls back to the next available carousel, and finally builds
        // both missions' cards and infos from the resulting content.
        return mCarouselDAO.getRecentFinished(userCredentials).toV1()
            .flatMap { recentFinishedCP ->

                // clears the recent finished path once it is read
                if (shouldUpdateRecentCarousels) {
                    // The clear is chained before the value is passed on, so downstream steps
                    // still receive the path that was read even though storage now holds the
                    // cleared value.
                    mCarouselDAO.setRecentFinished("", userCredentials).toV1()
                        .andThen(Single.just(recentFinishedCP))
                } else {
                    Single.just(recentFinishedCP)
                }
            }
            .toObservable()
            .flatMap { recentFinishedCP ->

                mCarouselDAO.loadCurrentCarousel(userCredentials).toV1()
                    .flatMap { currentCarousel ->
                        val items = getItems(userTypePermission, appLoadManager)
                        // A carouselId that is absent from the list gives -1.
                        // isCarouselNotCompleted throws when the path has no content in
                        // mapContent; because it runs inside flatMap, the throw becomes an error
                        // that onErrorResumeNext below turns into the fallback.
                        val index = items?.indexOfFirst { it._actionPath == currentCarousel.carouselId } ?: -1
                        isCarouselNotCompleted(index, currentCarousel.carouselId.orEmpty(), null, appLoadManager,
                            recentFinishedCP, userCredentials, userTypePermission)
                            .map { checkResult ->
                                createNextCarouselResult(appLoadManager, currentCarousel, checkResult.missionsCheckResult)
                            }
                    }
                    // fall back to the next carousel that is not completed
                    .onErrorResumeNext {
                        // Any error from loading or checking the stored carousel lands here,
                        // including a path with no content. The fallback also rewrites the stored
                        // current carousel.
                        internalGetNextAvailableCarousel(userCredentials, userTypePermission, appLoadManager)
                    }
                    .toObservable()
                    .map<CarouselMissions> { nextCarouselResult ->
                        val content = nextCarouselResult.content!!
                        // observeMissions passes null here, so the recent path it leaves in
                        // storage never drives card animation on that route.
                        val recentPath = if (shouldUpdateRecentCarousels) recentFinishedCP else null
                        // Only GUEST users get the PrTC layout, which also switches
                        // getCarouselTitle to letter titles.
                        val isInPrTC = userTypePermission == UserTypePermission.GUEST
                        val missionsCheckResult = nextCarouselResult.missionsCheckResult
                        val m1CardsInfo = buildMissionCardsInfo(MissionNumber.MISSION1, content, appLoadManager, recentPath)
                        val m2CardsInfo = buildMissionCardsInfo(MissionNumber.MISSION2, content, appLoadManager, recentPath)
                        val m1Info = createMissionInfo(content, m1CardsInfo, MissionNumber.MISSION1, content.carouselNumber, isInPrTC, missionsCheckResult)
                        val m2Info = createMissionInfo(content, m2CardsInfo, MissionNumber.MISSION2, content.carouselNumber, isInPrTC, missionsCheckResult)
                        // The bonus chest flag is the inverse of carouselNotCompleted, so it is
                        // true only when both chests are open or the whole carousel was reported
                        // completed.
                        buildCarouselMissions(content._name, m1CardsInfo, m2CardsInfo, m1Info, m2Info,
                            content.carouselNumber, !missionsCheckResult.carouselNotCompleted, isInPrTC,
                            appLoadManager.v26Config?.chestTrackerConfig?.pendingPathChest ?: "",
                            appLoadManager.v26Config?.chestTrackerConfig?.pendingPathCarouselTransition ?: "",
                            missionsCheckResult.chestToOpenName)
                    }
            }
    }

    /**
     * Copies the persisted carousel number onto the Content held in mapContent so later readers
     * see it; a missing number becomes 0. content may be null, and the caller's !! then rejects
     * it.
     */
    internal fun createNextCarouselResult(appLoadManager: AppLoadManager, currentCarousel: CarouselDAO.CurrentCarousel, missionsCheckResult: MissionsCheckResult): NextCarouselResult {
        val content = appLoadManager.mapContent?.get(currentCarousel.carouselId)

        // sync carouselNumber
        if (content != null) {
            content.carouselNumber = currentCarousel.number ?: 0
        }
        return NextCarouselResult(content, false, missionsCheckResult)
    }

    /**
     * Stores carouselPath as the current carousel, with a number equal to its list position plus
     * one. A path not in the list is stored with number 0. No chest or completion state is checked
     * here.
     */
    override fun openChest(userCredentials: UserCredentials, userTypePermission: UserTypePermission, appLoadManager: AppLoadManager, carouselPath: String?): Completable {
        return Observable.fromCallable {
            val items = getItems(userTypePermission, appLoadManager)
            (items?.indexOfFirst { it._actionPath == carouselPath } ?: -1) + 1
        }
            .flatMapCompletable { carouselNumber ->
                mCarouselDAO.setCurrentCarousel(userCredentials, carouselPath, carouselNumber).toV1()
            }
            .toCompletable()
    }

    /**
     * Uses the stored carousel first. If that fails, it rethrows when there are no path items;
     * otherwise it falls back to the next available carousel and looks up that carousel's chest.
     */
    override fun getNextChestData(userCredentials: UserCredentials, userTypePermission: UserTypePermission, appLoadManager: AppLoadManager): Single<NextCarouselChestData> {
        return mCarouselDAO.loadCurrentCarousel(userCredentials).toV1()
            .flatMap { currentCarousel ->
                internalGetNextChest(currentCarousel.carouselId, userCredentials, userTypePermission, appLoadManager)
            }
            .onErrorResumeNext { ex ->
                if (getItems(userTypePermission, appLoadManager).isNullOrEmpty()) {
                    // With no items the fallback has nothing to walk, so the original error is
                    // passed on instead.
                    throw ex
                }
                internalGetNextAvailableCarousel(userCredentials, userTypePermission, appLoadManager)
                    .flatMap { nextCarouselResult ->
                        internalGetNextChest(nextCarouselResult.content?._name, userCredentials, userTypePermission, appLoadManager)
                    }
            }
    }

    /**
     * carouselNumber is the one-based position of carouselPath, so index carouselNumber - 1 is
     * passed to the check; an unknown path gives index -1.
     */
    internal fun internalGetNextChest(carouselPath: String?, userCredentials: UserCredentials, userTypePermission: UserTypePermission, appLoadManager: AppLoadManager): Single<NextCarouselChestData> {
        return Observable.fromCallable {
            val items = getItems(userTypePermission, appLoadManager)
            (items?.indexOfFirst { it._actionPath == carouselPath } ?: -1) + 1
        }
            .toSingle()
            .flatMap { carouselNumber ->
                isCarouselNotCompleted(carouselNumber - 1, carouselPath.orEmpty(), null, appLoadManager,
                    null, userCredentials, userTypePermission)
                    .map { checkResult ->
                        val missionsCheckResult = checkResult.missionsCheckResult
                        // Mission 1's chest is next until it is open, then mission 2's. A
                        // whole-carousel result marks both chests open, so it selects MISSION2.
                        val missionNumber = if (!missionsCheckResult.isM1ChestOpen) MissionNumber.MISSION1 else MissionNumber.MISSION2
                        val content = appLoadManager.mapContent?.get(carouselPath)
                        val bonusCP = if (missionNumber == MissionNumber.MISSION1) content?.carouselMission1BonusCP else content?.carouselMission2BonusCP
                        // The bonus path's own content is passed on, or null when the path or its
                        // content is missing.
                        val nextChestData = NextChestData(missionNumber, appLoadManager.mapContent?.get(bonusCP))
                        NextChestMapper(this, carouselNumber, userTypePermission).invoke(nextChestData)
                    }
            }
    }

    /**
     * Emits the stored carousel id. When the id is null or loading fails, it emits the name of the
     * next available carousel instead, which is blank when that carousel's content is missing.
     */
    override fun getCarouselIds(userCredentials: UserCredentials, userTypePermission: UserTypePermission, appLoadManager: AppLoadManager): Observable<String> {
        return mCarouselDAO.loadCurrentCarousel(userCredentials).toV1()
            .flatMap { currentCarousel ->
                val carouselId = currentCarousel.carouselId
                if (carouselId != null) Single.just(carouselId) else Single.error(IllegalStateException())
            }
            .onErrorResumeNext {
                internalGetNextAvailableCarousel(userCredentials, userTypePermission, appLoadManager)
                    .map { nextCarouselResult -> nextCarouselResult.content?._name.orEmpty() }
            }
            .toObservable()
    }

    override fun updateCarouselState(cp: String, userCredentials: UserCredentials): Completable {
        return mCarouselDAO.setRecentFinished(cp, userCredentials).toV1()
    }

    override fun setCarouselEnabled(gmt: String, enabled: Boolean): Completable {
        return mCarouselDAO.setTestingMode(gmt, enabled).toV1()
    }

    /**
     * Compares the stored carousel with the next available one: a match gives a blank title,
     * otherwise the configured transition path. The next-available lookup also persists its
     * result, so the comparison uses the value loaded before that write.
     */
    override fun getCarouselTitles(userCredentials: UserCredentials, userTypePermission: UserTypePermission, appLoadManager: AppLoadManager): Observable<String> {
        return mCarouselDAO.loadCurrentCarousel(userCredentials).toV1()
            .flatMap { currentCarousel ->
                internalGetNextAvailableCarousel(userCredentials, userTypePermission, appLoadManager)
                    .map { nextCarouselResult ->
                        if (nextCarouselResult.content?._name == currentCarousel.carouselId) {
                            ""
                        } else {
                            appLoadManager.v26Config?.chestTrackerConfig?.pendingPathCarouselTransition ?: ""
                        }
                    }
            }
            .toObservable()
    }

    /**
     * Emits the stored carousel number. When the number is missing or loading fails, it emits the
     * number assigned by the fallback, which is index + 1 of the next available carousel.
     */
    override fun getChestCount(userCredentials: UserCredentials, userTypePermission: UserTypePermission, appLoadManager: AppLoadManager): Observable<Int> {
        return mCarouselDAO.loadCurrentCarousel(userCredentials).toV1()
            .flatMap { currentCarousel ->
                val number = currentCarousel.number
                if (number != null) Single.just(number) else Single.error(IllegalStateException())
            }
            .onErrorResumeNext {
                internalGetNextAvailableCarousel(userCredentials, userTypePermission, appLoadManager)
                    .map { nextCarouselResult -> nextCarouselResult.content?.carouselNumber ?: 0 }
            }
            .toObservable()
    }

    override fun isCarouselTestingModeOn(gmt: String): Single<Boolean> {
        return mCarouselDAO.isTestingMode(gmt).toV1()
    }

    /**
     * Builds a CarouselMissions for every path item, numbered from 1 in list order, without any
     * completion or chest check. A path item with no content in mapContent throws inside
     * fromCallable, so the Single fails.
     */
    override fun loadCarouselConfig(userTypePermission: UserTypePermission, appLoadManager: AppLoadManager): Single<List<CarouselMissions>> {
        return Single.fromCallable {
            val items = getItems(userTypePermission, appLoadManager) ?: emptyList()
            val carouselMissions = items.mapIndexed { index, pathItem ->
                createCarouselMissions(index, pathItem, appLoadManager, userTypePermission,
                    userTypePermission == UserTypePermission.GUEST)
            }
            carouselMissions.toList()
        }
    }

    /**
     * The list chosen here defines carousel order and numbering for every other method. It is null
     * when the home screen or its header is missing.
     */
    internal fun getItems(userTypePermission: UserTypePermission, appLoadManager: AppLoadManager): List<PathItem>? {
        return if (canAccess(userTypePermission)) {
            appLoadManager.fullRegHomeScreen?._header?._items
        } else {
            appLoadManager.miniRegHomeScreen?._header?._items
        }
    }

    /**
     * Walks the carousels in order and stops at the first one that is not completed.
     */
    internal fun internalGetNextAvailableCarousel(userCredentials: UserCredentials, userTypePermission: UserTypePermission, appLoadManager: AppLoadManager): Single<NextCarouselResult> {
        // Empty or missing items give no indices, so last() has nothing to take and the Single
        // fails.
        val items = getItems(userTypePermission, appLoadManager)
        val itemsCount = items?.size ?: 0
        val indices = ArrayList<Int>()
        for (index in 0 until itemsCount) {
            indices.add(index)
        }
        // Checks each carousel from the list. takeUntil passes the first not-completed result and
        // then stops, and last() keeps that result, or the final carousel when every one is
        // completed. Example: with three carousels where the first is done and the second is not,
        // it stops at index 1.
        return Observable.from(indices)
            .flatMapSingle { index ->
                isCarouselNotCompleted(index, items!![index]._actionPath, null, appLoadManager,
                    null, userCredentials, userTypePermission)
            }
            .doOnNext { checkResult -> Timber.d(checkResult.toString()) }
            .takeUntil { checkResult -> checkResult.missionsCheckResult.carouselNotCompleted }
            .last()
            .flatMapSingle { checkResult ->
                val pathName = items?.getOrNull(checkResult.index)?._actionPath ?: checkResult.pathName
                val content = appLoadManager.mapContent?.get(pathName)
                // Writes the one-based number onto the content and persists the same number; for
                // example, index 1 stores number 2. The result is emitted only after the write
                // completes.
                content?.carouselNumber = checkResult.index + 1
                mCarouselDAO.setCurrentCarousel(userCredentials, pathName, checkResult.index + 1).toV1()
                    .andThen(Single.just(NextCarouselResult(content, canAccess(userTypePermission), checkResult.missionsCheckResult)))
            }
            .toSingle()
    }

    /**
     * Checks the mission cards; a card with status 3 or 99 is completed.
     */
    internal fun checkMissionCards(missionCPs: List<String>?, appLoadManager: AppLoadManager, recentFinishedCP: String?): MissionCardsCompletedCheck {
        // Stops at the first uncompleted card, so isRecentCompletedPathInThisMission reflects only
        // the cards up to that point. Example: cards a, b, c with b uncompleted and recent path c
        // return (false, false). A null list counts as completed with no recent match.
        if (missionCPs != null) {
            var isRecentCompletedPathInThisMission = false
            for (cp in missionCPs) {
                if (cp == recentFinishedCP) {
                    isRecentCompletedPathInThisMission = true
                }
                // A card missing from mapContent has a null status and therefore counts as not
                // completed here.
                val status = appLoadManager.mapContent?.get(cp)?._status
                if (status != 3 && status != 99) {
                    return MissionCardsCompletedCheck(false, isRecentCompletedPathInThisMission)
                }
            }
            return MissionCardsCompletedCheck(true, isRecentCompletedPathInThisMission)
        }
        return MissionCardsCompletedCheck(true, false)
    }

    /**
     * Returns true as soon as one path has status 3 or 99. A null or empty list, or paths missing
     * from mapContent, give false.
     */
    internal fun isAnyPathCompleted(cps: List<String>?, appLoadManager: AppLoadManager): Boolean {
        if (cps != null) {
            for (cp in cps) {
                val status = appLoadManager.mapContent?.get(cp)?._status
                if (status == 3 || status == 99) {
                    return true
                }
            }
        }
        return false
    }

    internal fun isCarouselNotCompleted(index: Int, pathName: String, chestToOpenName: String?,
                                       appLoadManager: AppLoadManager, recentFinishedCP: String?,
                                       userCredentials: UserCredentials,
                                       userTypePermission: UserTypePermission): Single<CarouselCheckResult> {
        // Callers in this class invoke this inside operator lambdas, so the throw reaches them as
        // a stream error.
        val content = appLoadManager.mapContent?.get(pathName)
            ?: throw RuntimeException("Carousel path: $pathName not found ")

        val m1Check = checkMissionCards(content.carouselMission1NormalCPs, appLoadManager, recentFinishedCP)
        // Mission 1 is checked first; mission 2 is checked only when mission 1 did not report the
        // whole carousel completed.
        return isBonusCompleted(MissionNumber.MISSION1, m1Check, chestToOpenName, appLoadManager, userCredentials, userTypePermission, index)
            .flatMap { m1Result ->
                if (m1Result.chestBonusCheck.bonusCheck != BonusCheck.WHOLE_CAROUSEL_COMPLETED) {
                    val m2Check = checkMissionCards(content.carouselMission2NormalCPs, appLoadManager, recentFinishedCP)
                    isBonusCompleted(MissionNumber.MISSION2, m2Check, chestToOpenName, appLoadManager, userCredentials, userTypePermission, index)
                        .map { m2Result ->
                            val isM1ChestOpen = m1Result.chestBonusCheck.bonusCheck == BonusCheck.BONUS_COMPLETED
                            val isM2ChestOpen = m2Result.chestBonusCheck.bonusCheck == BonusCheck.BONUS_COMPLETED
                            // Example: with mission 1's chest open and mission 2's not,
                            // carouselNotCompleted is true, and chestToOpenName is mission 1's
                            // chest name whenever that name is non-null.
                            MissionsCheckResult(
                                !(isM1ChestOpen && isM2ChestOpen),
                                isM1ChestOpen,
                                isM2ChestOpen,
                                m1Result.chestBonusCheck.chestName ?: "",
                                m2Result.chestBonusCheck.chestName ?: "",
                                m1Result.recentPathCompletedMission,
                                m2Result.recentPathCompletedMission,
                                m1Result.chestBonusCheck.chestName ?: m2Result.chestBonusCheck.chestName)
                        }
                } else {
                    // Mission 2 is not looked up at all here, and both chests are treated as open.
                    Single.just(MissionsCheckResult(false))
                }
            }
            .map { missionsCheckResult -> CarouselCheckResult(missionsCheckResult, index, pathName) }
    }

    /**
     * Every caller in this class passes a null chestToOpenName, so from here the chest lookup in
     * isChestOpen decides. With a name given, a completed chest path short-cuts to BONUS_COMPLETED
     * without any lookup.
     */
    internal fun isBonusCompleted(missionNumber: MissionNumber, check: MissionCardsCompletedCheck, chestToOpenName: String?,
                                 appLoadManager: AppLoadManager, userCredentials: UserCredentials,
                                 userTypePermission: UserTypePermission, index: Int): Single<BonusCheckResult> {
        return if (check.areCardsCompleted) {
            if (chestToOpenName == null) {
                isChestOpen(missionNumber, userCredentials, userTypePermission, index)
                    .map { chestBonusCheck -> BonusCheckResult(chestBonusCheck, check.isRecentCompletedPathInThisMission) }
            } else {
                Single.fromCallable { isAnyPathCompleted(listOf(chestToOpenName), appLoadManager) }
                    .flatMap { isChestPathCompleted ->
                        if (isChestPathCompleted) {
                            Single.just(BonusCheckResult(ChestBonusCheck(BonusCheck.BONUS_COMPLETED, null), check.isRecentCompletedPathInThisMission))
                        } else {
                            isChestOpen(missionNumber, userCredentials, userTypePermission, index)
                                .map { chestBonusCheck -> BonusCheckResult(chestBonusCheck, check.isRecentCompletedPathInThisMission) }
                        }
                    }
            }
        } else {
            // Unfinished cards never reach the chest lookup, and the recent-path flag is reported
            // as false even if the path was among the checked cards.
            Single.just(BonusCheckResult(ChestBonusCheck(BonusCheck.BONUS_NOT_COMPLETED, null), false))
        }
    }

    internal fun isChestOpen(missionNumber: MissionNumber, userCredentials: UserCredentials, userTypePermission: UserTypePermission, index: Int): Single<ChestBonusCheck> {
        // Each carousel owns two consecutive slots, so carousel index 2 gives 4 plus the mission's
        // value. The slot and the permission pick a chest name from the app data config. That name
        // then goes to ChestStatusLookup, whose result is the returned check.
        return Single.fromCallable { index * 2 + missionNumber.value }
            .flatMap { missionIndex ->

                // chest status of the mission's slot
                appDataConfigDAO.getAppDataConfig()
                    .map { appDataConfig -> ChestStatusConfigMapper(this, userTypePermission, missionIndex).invoke(appDataConfig) as String }
                    .flatMap { chestName ->
                        @Suppress("UNCHECKED_CAST")
                        ChestStatusLookup(this, userCredentials).invoke(chestName) as io.reactivex.Single<ChestBonusCheck>
                    }
                    .toV1()
            }
    }

    /**
     * Used by loadCarouselConfig. carouselNumber is index + 1, no recent path or check result is
     * applied, and the bonus chest is reported closed. Missing content for the path item throws.
     */
    internal fun createCarouselMissions(index: Int, pathItem: PathItem, appLoadManager: AppLoadManager, userTypePermission: UserTypePermission, isInPrTC: Boolean): CarouselMissionsImpl {
        val content = appLoadManager.mapContent!![pathItem._actionPath]!!
        val carouselNumber = index + 1
        val m1CardsInfo = buildMissionCardsInfo(MissionNumber.MISSION1, content, appLoadManager, null)
        val m2CardsInfo = buildMissionCardsInfo(MissionNumber.MISSION2, content, appLoadManager, null)
        val m1Info = createMissionInfo(content, m1CardsInfo, MissionNumber.MISSION1, carouselNumber, isInPrTC, null)
        val m2Info = createMissionInfo(content, m2CardsInfo, MissionNumber.MISSION2, carouselNumber, isInPrTC, null)
        val pendingPathChest = appLoadManager.v26Config?.chestTrackerConfig?.pendingPathChest ?: ""
        val pendingPathCarouselTransition = appLoadManager.v26Config?.chestTrackerConfig?.pendingPathCarouselTransition ?: ""
        return buildCarouselMissions(pathItem._actionPath, m1CardsInfo, m2CardsInfo, m1Info, m2Info, carouselNumber,
            false, userTypePermission == UserTypePermission.GUEST, pendingPathChest, pendingPathCarouselTransition, null)
    }

    /**
     * Checks completions and assembles the mission cards.
     */
    internal fun buildMissionCardsInfo(numberInCard: MissionNumber, content: Content, appLoadManager: AppLoadManager, recentCarouselPath: String?): MissionCardsInfo {
        val cards = ArrayList<MissionCard>()
        val carouselMissionCPs =
            if (numberInCard == MissionNumber.MISSION1) content.carouselMission1NormalCPs else content.carouselMission2NormalCPs

        // Every slot starts as UNCOMPLETED and is overwritten by the loop, one slot per card path.
        val trackerStatusesData = Array(carouselMissionCPs?.size ?: 0) { CardTrackerStatus.UNCOMPLETED }
        val baseUrl = appLoadManager.baseUrl ?: ""
        var isRecentPathInMission = false
        var isAnyCardUncompleted = false
        var completed = 0
        if (carouselMissionCPs != null) {
            carouselMissionCPs.forEachIndexed { index: Int, it: String? ->

                val missionCard = appLoadManager.mapContent?.get(it)
                // Numbers continue across missions: with three mission 1 cards numbered 0 to 2,
                // the first mission 2 card gets number 3.
                val number = if (numberInCard == MissionNumber.MISSION1) index else content.carouselMission1NormalCPs.size + index

                cards.add(
                    MissionCardImpl(
                        missionCard,
                        joinPaths(baseUrl, missionCard?._pch_app_image_carousel_2x),
                        joinPaths(baseUrl, missionCard?._pch_app_button__button_icon_image),
                        joinPaths(baseUrl, missionCard?._pch_app_locked_button__button_icon_image),
                        numberInCard,
                        index + 1,
                        missionCard?._status, number
                    )
                )
                // Only statuses 1 and 2 count as uncompleted here. Any other status, including
                // null for a card missing from mapContent, counts as completed, whereas
                // checkMissionCards requires 3 or 99.
                when {
                    missionCard?._status == 1 || missionCard?._status == 2 -> {
                        trackerStatusesData[index] = CardTrackerStatus.UNCOMPLETED
                        isAnyCardUncompleted = true
                    }
                    else -> {
                        completed++

                        trackerStatusesData[index] = if (recentCarouselPath == missionCard?._name)
                            CardTrackerStatus.READY_TO_BE_ANIMATED else CardTrackerStatus.COMPLETED
                    }
                }

                // check if the recent path is one of these cards
                if (missionCard?._name == recentCarouselPath) {
                    isRecentPathInMission = true
                }
            }
        }
        val cardsCount = cards.size
        val bonusCardCP = if (numberInCard == MissionNumber.MISSION1)
            content.carouselMission1BonusCP else content.carouselMission2BonusCP
        val bonusCard = appLoadManager.mapContent?.get(bonusCardCP)
        val bonusChestCardData = bonusCard?.let {
            BonusChestCardData(
                bonusCard._pch_app_button_button_text,
                bonusCard._pch_app_button_button_text_color,
                bonusCard._pch_app_button_button_background_color,
                bonusCard._pch_app_button_button_border_color,
                bonusCard.bonusCancelTextColor,
                joinPaths(baseUrl, bonusCard._pch_app_image_carousel_2x),
                bonusCard._name,
                numberInCard
            )
        }
        // isCompleteMatch holds only when the recent path is a card of this mission and none of
        // its cards is uncompleted. isNameMatch compares the bonus card's name with the recent
        // path.
        return MissionCardsInfo(
            cards, isRecentPathInMission && !isAnyCardUncompleted, completed,
            cardsCount - completed, trackerStatusesData, bonusCard?._name == recentCarouselPath, bonusChestCardData
        )
    }

    companion object {

        /**
         * Returns null when either part is missing. A slash is added only when neither side has
         * one, and doubled slashes are collapsed except right after http: or https:, so cdn/ and
         * /img.png join to cdn/img.png.
         */
        private fun joinPaths(baseUrl: String, childPath: String?): String? {
            return if (childPath.isNullOrEmpty() || baseUrl.isEmpty()) {
                null
            } else {
                val parentPathWithSlash = if (!childPath.startsWith("/") && !baseUrl.endsWith("/")) (baseUrl + "/") else baseUrl
                (parentPathWithSlash + childPath).replace("(?<!http:|https:)//".toRegex(), "/")
            }
        }

        internal fun getCarouselTitle(number: MissionNumber, carouselNumber: Int?, isInPrT26: Boolean): String {
            // Missions are numbered consecutively across carousels: carousel 3 adds 4 to the
            // mission's own value, and a null carousel number counts as 1.
            val missionNumber = number.value + (carouselNumber ?: 1).minus(1) * 2
            // In the PrT26 layout only the results 1 and 2 get letters; every other number is
            // shown as X.
            return if (!isInPrT26) missionNumber.toString() else when (missionNumber) {
                1 -> "A"
                2 -> "B"
                else -> "X"
            }
        }

        internal fun createMissionInfo(content: Content?, cardInfo: MissionCardsInfo,
                                      number: MissionNumber, carouselNumber: Int,
                                      isInPrTC: Boolean, missionsCheckResult: MissionsCheckResult?): MissionInfoImpl {
            // A mission has a bonus to collect when the last finished path completed it. This
            // needs a check result; without one it is always false.
            var bonusMissionToCollect = false
            if (missionsCheckResult != null) {
                bonusMissionToCollect = if (number == MissionNumber.MISSION1) missionsCheckResult.lastPathCompletedMission1 else missionsCheckResult.lastPathCompletedMission2
            }
            return MissionInfoImpl(
                content,
                cardInfo.completedCount + cardInfo.remainingCount,
                cardInfo.remainingCount,
                cardInfo.completedCount,
                cardInfo.trackerCardStatus,
                number,
                getCarouselTitle(number, carouselNumber, isInPrTC),
                bonusMissionToCollect,
                if (missionsCheckResult == null) {
                    // Without a check result, a mission counts as finished when no cards remain.
                    // With one, it counts as finished only when its chest is open and no bonus is
                    // waiting.
                    cardInfo.remainingCount == 0 && !bonusMissionToCollect
                } else {
                    when (number) {
                        MissionNumber.MISSION1 -> missionsCheckResult.isM1ChestOpen && !bonusMissionToCollect
                        else -> missionsCheckResult.isM2ChestOpen && !bonusMissionToCollect
                    }
                },
                if (number == MissionNumber.MISSION1) content?.mission1TrackerInfoPopUpStartColor
                    ?: "" else content?.mission2TrackerInfoPopUpStartColor ?: "",

                if (number == MissionNumber.MISSION1) content?.mission1TrackerInfoPopUpEndColor
                    ?: "" else content?.mission2TrackerInfoPopUpEndColor ?: "",

                if (number == MissionNumber.MISSION1) content?.mission1TrackerInfoPopUpLightRaysColor
                    ?: "" else content?.mission2TrackerInfoPopUpLightRaysColor ?: "",

                cardInfo.bonusChestCardData,
                missionsCheckResult?.let {
                    // The chest name is blank when no check result is given.
                    if (number == MissionNumber.MISSION1) {
                        it.m1ChestName
                    } else {
                        it.m2ChestName
                    }
                } ?: ""

            )
        }

        internal fun buildCarouselMissions(
            carouselId: String?,
            cards: MissionCardsInfo,
            nextCards: MissionCardsInfo,
            cardInfo: MissionInfoImpl,
            nextCardsInfo: MissionInfoImpl,
            trtCompletionCarouselIndex: Int,
            isBonusChestOpen: Boolean?,
            isInPrTC: Boolean,
            cardPath: String?,
            nextCardPath: String?,
            finalMissionPath: String?
        ): CarouselMissionsImpl {
            // Mission 1 cards come before mission 2 cards, matching the numbering from
            // buildMissionCardsInfo.
            val combinedMissionCards = ArrayList<MissionCard>().apply {
                addAll(cards.cards)
                addAll(nextCards.cards)
            }
            // The carousel is hidden without animation only when both missions report interactive;
            // otherwise it stays visible.
            val hideCarouselType = if (cardInfo.interactive && nextCardsInfo.interactive)
                CarouselMissions.HideCarouselType.HIDE_NO_ANIMATION
            else
                CarouselMissions.HideCarouselType.VISIBLE
            return CarouselMissionsImpl(
                carouselId ?: "",
                combinedMissionCards,
                trtCompletionCarouselIndex,
                hideCarouselType,
                cardInfo,
                nextCardsInfo,
                isBonusChestOpen ?: false,
                isInPrTC,
                cardPath ?: "",
                nextCardPath ?: "",
                finalMissionPath
            )
        }
    }
}
