/*
 * Builds the data a slot machine screen needs before it starts, as one RxJava stream driven by a
 * game action. An app load manager is fetched first; from it and the action, the code picks an
 * asset bundle URL by screen size and derives the bundle's file name. Nine sources are then zipped
 * into one SlotMachineServicesResult: bundle, machine, pay table, reel frames, user game stats,
 * content, base URL, life feed and token multiplier. A second step adds today's default drawing
 * prize. It turns the result into a MachineInitData carrying either full machine, tournament and
 * round details or a GlitchType that marks a mismatch or an error.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.slot_machines.SlotMachinesService
import pch.apps.pchsweeps.mvp.domain.services.tournament.TournamentService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.AnimationType
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.GlitchType
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.MachineInitData
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.PreInitMachineData
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.slot_machines.SlotMachineServicesResult
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager
import pch.apps.pchsweeps.mvp.model.slot_machines.machine.PayLineDefinition
import pch.apps.pchsweeps.utils.ktx.toV2Observable
import timber.log.Timber
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds no state of its own beyond the four injected services, so each initMachine call builds an
 * independent stream; getAppLoadManagerObservable comes from the AppLoadManagerUtil interface it
 * implements.
 */
class InitMachineUseCaseImpl(
    private val mSessionService: SessionService,
    private val mSlotMachinesService: SlotMachinesService,
    private val mTournamentService: TournamentService,
    private val mAppDataService: AppDataService
) :
    InitMachineUseCase, AppLoadManagerUtil {

    /**
     * Returns a cold Observable, so no service is called until it is subscribed. Every path ends
     * in MachineInitData rather than an error, except failures raised by the services other than
     * the life feed, which end the stream with that error.
     */
    override fun initMachine(
        slotGameDetailsObject: Action?,
        defaultMapKey: String?,
        screenSize: String,
        token: Int,
        isTournamentEnded: Boolean,
        preInitMachineData: PreInitMachineData
    ): Observable<MachineInitData?> {
        // When the action is null the let block is skipped, and the elvis at the end yields a
        // single MachineInitData whose facts and rules are both empty strings, because the safe
        // calls on the null action give null.
        return slotGameDetailsObject?.let {
            // All the work below runs once for each app load manager this observable emits, and
            // its result is flattened into the returned stream.
            getAppLoadManagerObservable(mSessionService, mAppDataService, false, false, true).flatMap { appLoadManager ->
                val backendMachineId = slotGameDetailsObject.slotBackendMachineId
                val assetsBundleUrl1x = slotGameDetailsObject.slotAssetsBundleUrl1x
                val assetsBundleUrl2x = slotGameDetailsObject.slotAssetsBundleUrl2x
                val assetsBundleUrl3xf = slotGameDetailsObject.slotAssetsBundleUrl3x
                val baseUrl = appLoadManager.baseUrl
                // Picks the asset bundle resolution matching the device screen size
                val assetsBundleUrl = when (screenSize) {
                    "SCREENLAYOUT_SIZE_NORMAL" -> assetsBundleUrl2x
                    "SCREENLAYOUT_SIZE_XLARGE" -> assetsBundleUrl3xf
                    "SCREENLAYOUT_SIZE_LARGE" -> assetsBundleUrl3xf
                    "SCREENLAYOUT_SIZE_SMALL" -> assetsBundleUrl1x
                    "SCREENLAYOUT_SIZE_UNDEFINED" -> assetsBundleUrl3xf
                    else -> ""
                }
                // The chosen bundle path is appended to the base URL with no separator added, so
                // "base/" plus "bundles/reel.zip" gives "base/bundles/reel.zip". A null path keeps
                // the whole URL null, while an unmatched screen size gives "" and leaves the URL
                // equal to the base URL.
                val fullAssetsBundleUrl = if (assetsBundleUrl == null) null else baseUrl!! + assetsBundleUrl
                var assetsFileName: String? = null
                if (fullAssetsBundleUrl?.isNotEmpty() == true) {
                    Timber.d("The assetsBundleUrl is : %s", fullAssetsBundleUrl)
                    val separator = "/"
                    // Splitting on "/" and dropping trailing empty pieces means a URL ending in
                    // "/" still yields its last real segment; "x/y/reel.zip" becomes ["x", "y",
                    // "reel.zip"].
                    val urlSplit = fullAssetsBundleUrl.split(separator.toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    if (urlSplit.isNotEmpty()) {
                        Timber.d("The urlSplit size : %s", urlSplit.size)
                        val assetsBundleFullName = urlSplit[urlSplit.size - 1]
                        if (assetsBundleFullName.isNotEmpty()) {
                            Timber.d("The assetsBundleFullName: %s", assetsBundleFullName)
                            // The file name is the last segment cut before its ".zip" extension,
                            // so "reel.zip" gives the name "reel", which is later passed with the
                            // full URL to fetch the bundle.
                            val assetsBundleFullNameSplit: Int = assetsBundleFullName.indexOf(".zip")
                            assetsFileName = assetsBundleFullName.substring(0, assetsBundleFullNameSplit)
                        }
                    }
                }
                // Content is looked up in the map by the given key. A missing entry leaves it
                // null, and that makes the zip below produce an empty result.
                val content = appLoadManager.mapContent?.get(defaultMapKey)
                val framesResponse = slotGameDetailsObject.reelSpriteConfig
                // The top token entry score is read here, outside the zip, and is only handed on
                // into the combined result.
                val topTokenEntryTokenScore = appLoadManager.v26Config!!._general
                    .topTokenEntryTokenScore
                val tokenMultiplier = appLoadManager.v26Config!!._general.tokenMultiplier
                // The zip emits once every source has produced an item, pairing the first item of
                // each. The network sources run on the IO scheduler, so they are fetched in
                // parallel. The user stats source first obtains EMH credentials, then asks for
                // stats of the content's tournament id, or 0 when there is no content. Only the
                // life feed has a fallback, an empty LifeFeedManager, so its failure alone does
                // not fail the whole zip.
                Observable.zip(
                    mSlotMachinesService.getSlotMachineBundle(assetsFileName!!, fullAssetsBundleUrl!!)
                        .toV2Observable().subscribeOn(Schedulers.io()),
                    mSlotMachinesService.getMachine(backendMachineId)
                        .toV2Observable().subscribeOn(Schedulers.io()),
                    mSlotMachinesService.getPayTable(backendMachineId)
                        .toV2Observable().subscribeOn(Schedulers.io()),
                    // RxJava 2 takes no null item, so the frames and the content each travel as a
                    // list of at most one; an empty one yields the empty result below.
                    Observable.just(listOfNotNull(framesResponse)),
                    mSessionService.getCredentials(SessionService.CredentialsType.EMH).toObservable()
                        .flatMap { userCredentials ->
                            mTournamentService.getUserGameStats(
                                userCredentials, content?.get_id() ?: 0, 1
                            )
                        }
                        .toV2Observable()
                        .subscribeOn(Schedulers.io()),
                    Observable.just(listOfNotNull(content)),
                    Observable.just(appLoadManager.baseUrl),
                    mTournamentService.getLifeFeed(token, isTournamentEnded).toV2Observable()
                        .onErrorResumeNext(Observable.just(LifeFeedManager())),
                    // A zero multiplier from the config falls back to 1
                    Observable.just(if (tokenMultiplier == 0) 1 else tokenMultiplier)
                ) { slotMachineBundle, machineResponse, payTable, frames, userStats, contents, baseUrl, lifeFeedManager, auxTokenMultiplier ->
                    val framesResponse = frames.firstOrNull()
                    // Frames and content arrive as lists of at most one item; firstOrNull turns an
                    // empty list back into null for the check below.
                    val auxContent = contents.firstOrNull()
                    // A full result is built only when all six of bundle, machine, pay table,
                    // frames, user stats and content are present. The base URL falls back to "",
                    // and the life feed and multiplier are passed as they are.
                    if (slotMachineBundle != null && machineResponse != null && payTable != null && framesResponse != null && userStats != null && auxContent != null) {
                        Timber.d("User stats: %s", userStats.roundNumber)
                        SlotMachineServicesResult(
                            slotMachineBundle, machineResponse, payTable, framesResponse, userStats,
                            auxContent, baseUrl ?: "", lifeFeedManager, auxTokenMultiplier,
                            topTokenEntryTokenScore
                        )
                    } else {
                        // If any one of those six is missing, the default-constructed result is
                        // emitted instead, and the checks in the next step decide what
                        // MachineInitData it turns into.
                        SlotMachineServicesResult()
                    }
                }
                    .flatMap { result ->
                        mTournamentService.getTodayDefaultDrawingPrize().toObservable().toV2Observable()
                            .flatMap { todayDefaultDrawingPrize ->
                                if (result != null) {
                                    // The second flatMap waits for today's default drawing prize
                                    // and then builds exactly one MachineInitData from the zipped
                                    // result.
                                    val machineResponse = result.machineResponse
                                    // The action's instant win value, or "" when absent, becomes
                                    // the cash value of every pay table item. This mutates the
                                    // items in the result, so later readers of the result see the
                                    // new value.
                                    val wheelRulesAction = slotGameDetailsObject.slotInstantWinValue ?: ""
                                    val payTable = result.payTable
                                    payTable?.forEach { payTableItem -> payTableItem.cashValue = wheelRulesAction }
                                    val framesResponse = result.framesResponse
                                    val userGameStats = result.userStats
                                    val round =
                                        slotGameDetailsObject.slotRoundNumber?.toInt()
                                    // True only when the stats report the same round as the
                                    // action. A null action round never matches a stats round, but
                                    // the next check requires a round anyway.
                                    val predefinedRound = userGameStats?.roundNumber == round
                                    // When the action names a round, WRONG_ROUND is returned
                                    // either if the stats round differs or if a non-zero daily
                                    // limit has been reached. For example, dailyLimit 3 with
                                    // completedToday 3 gives WRONG_ROUND even when the rounds
                                    // match, while dailyLimit 0 skips the limit test.
                                    if (round != null && (!predefinedRound || (preInitMachineData.dailyLimit != 0 && preInitMachineData.completedToday >= preInitMachineData.dailyLimit))) {
                                        Observable.just(
                                            MachineInitData(
                                                glitchType = GlitchType.WRONG_ROUND,
                                                tournamentInfo =
                                                MachineInitData.TournamentInfo(
                                                    tournamentTokens = userGameStats?.tokens ?: 0,
                                                    todayDrawingPrize = todayDefaultDrawingPrize
                                                )
                                            )
                                        )
                                    } else if (machineResponse != null && machineResponse.errorCode?.toInt() == 0) {
                                        if (framesResponse != null && framesResponse.errorCode?.toInt() == 0) {
                                            val payLineDefinitions =
                                                machineResponse.machine?.payLineDefinitions
                                            // Pay line definitions are keyed by id, with a null id
                                            // stored under 0. When two definitions share an id,
                                            // the later one in the list replaces the earlier one.
                                            val rewardsMap = HashMap<Int, PayLineDefinition>()
                                            if (payLineDefinitions != null) {
                                                for (payLineDefinition in payLineDefinitions) {
                                                    rewardsMap[payLineDefinition.id ?: 0] =
                                                        payLineDefinition
                                                }
                                            }
                                            val content = result.content
                                            var baseUrl = result.baseUrl ?: ""
                                            // Exactly seven tracker icon URLs are built, one per
                                            // round, in round order, each made by prefixing the
                                            // content's icon path with the base URL.
                                            val roundIconsList: MutableList<String> =
                                                ArrayList()
                                            roundIconsList.add(
                                                baseUrl + content?.pchAppSlotsRound01Icon
                                            )
                                            roundIconsList.add(
                                                baseUrl + content?.pchAppSlotsRound02Icon
                                            )
                                            roundIconsList.add(
                                                baseUrl + content?.pchAppSlotsRound03Icon
                                            )
                                            roundIconsList.add(
                                                baseUrl + content?.pchAppSlotsRound04Icon
                                            )
                                            roundIconsList.add(
                                                baseUrl + content?.pchAppSlotsRound05Icon
                                            )
                                            roundIconsList.add(
                                                baseUrl + content?.pchAppSlotsRound06Icon
                                            )
                                            roundIconsList.add(
                                                baseUrl + content?.pchAppSlotsRound07Icon
                                            )
                                            val tournamentId = content?.get_id() ?: 0
                                            var tokenMultiplier = 1
                                            var maxWinnerCount = 1
                                            // Both values default to 1. The token multiplier is
                                            // parsed first, so a bad multiplier string such as "x"
                                            // also leaves the winner count at 1. A bad winner
                                            // count keeps the multiplier that was already parsed.
                                            try {
                                                tokenMultiplier = Integer.parseInt(
                                                    result.content?.pchAppSlotsTokenMultiplier
                                                        ?: "1"
                                                )
                                                maxWinnerCount =
                                                    result.content?.pchAppSlotsWinnerCount?.toInt()
                                                        ?: 1
                                            } catch (ignored: NumberFormatException) {
                                            }
                                            // This is the config multiplier from the zip, where 0
                                            // was already replaced by 1. A config value of 0
                                            // therefore shows up here as 1, and the value becomes
                                            // the round token multiplier, distinct from the
                                            // tournament multiplier parsed above.
                                            val dollarValue =
                                                result.tokenMultiplier?.toInt() ?: 0
                                            val animationLimits =
                                                result.content?.animationThresholds
                                            // Four thresholds are built, with 0 for any that is
                                            // missing, and then sorted ascending. For example,
                                            // great 50, awesome 20, big 100 and no epic give EPIC
                                            // 0, AWESOME 20, GREAT 50, BIG 100. Because the sort
                                            // is stable, equal values keep the insertion order
                                            // GREAT, AWESOME, BIG, EPIC.
                                            val animationTypes: MutableList<AnimationType> =
                                                ArrayList()
                                            animationTypes.add(
                                                AnimationType(
                                                    AnimationType.AnimationTypes.GREAT,
                                                    animationLimits?.greatJob ?: 0
                                                )
                                            )
                                            animationTypes.add(
                                                AnimationType(
                                                    AnimationType.AnimationTypes.AWESOME,
                                                    animationLimits?.awesomeWin ?: 0
                                                )
                                            )
                                            animationTypes.add(
                                                AnimationType(
                                                    AnimationType.AnimationTypes.BIG,
                                                    animationLimits?.bigWin ?: 0
                                                )
                                            )
                                            animationTypes.add(
                                                AnimationType(
                                                    AnimationType.AnimationTypes.EPIC,
                                                    animationLimits?.epicWin ?: 0
                                                )
                                            )
                                            animationTypes.sortWith(compareBy { it.value })
                                            // Sweeps entry counts as enabled only when the content
                                            // has at least one action and the first action has a
                                            // non-empty firstTournamentSweepEntries.
                                            var hasSweepActivated = false
                                            if (result.content != null) {
                                                if ((result.content?.get_actions()
                                                        .isNullOrEmpty())
                                                ) {
                                                    hasSweepActivated = false
                                                } else hasSweepActivated =
                                                    !result.content?.get_actions()
                                                        ?.get(0)?.firstTournamentSweepEntries.isNullOrEmpty()
                                            }
                                            // The pre-init data is checked against the fetched
                                            // stats in a fixed order, and only the first mismatch
                                            // is reported. A completedToday of -1, a round of 0
                                            // and a spinCounter of -1 each mean that field is
                                            // skipped. For example, a matching completedToday with
                                            // round 2 against stats round 3 gives WRONG_ROUND,
                                            // even if the spin also differs.
                                            var glitch = GlitchType.NONE
                                            if (preInitMachineData.completedToday != -1 && preInitMachineData.completedToday != userGameStats!!.completedToday) {
                                                glitch = GlitchType.WRONG_TOURNAMENT
                                            } else if (preInitMachineData.round != 0 && preInitMachineData.round != userGameStats!!.roundNumber) {
                                                glitch = GlitchType.WRONG_ROUND
                                            } else if (preInitMachineData.spinCounter != -1 && preInitMachineData.spinCounter != userGameStats!!.spin) {
                                                glitch = GlitchType.WRONG_SPIN
                                            }
                                            // The full data is emitted even when a glitch was
                                            // found above, so the caller receives both the glitch
                                            // type and all the machine, tournament and round
                                            // details.
                                            Observable.just(
                                                MachineInitData(
                                                    slotMachineServicesResult = result,
                                                    payLineDefinitionMap = rewardsMap,
                                                    glitchType = glitch,
                                                    winAnimationThreshold = animationTypes,
                                                    trackerIcons = roundIconsList,
                                                    tournamentInfo = MachineInitData.TournamentInfo(
                                                        tournamentID = tournamentId,
                                                        numOfWinners = maxWinnerCount,
                                                        tournamentTokens = userGameStats?.tokens
                                                            ?: 0,
                                                        tournamentDailyTokens = userGameStats?.dailyTokens ?: 0,
                                                        tournamentScore = userGameStats?.tournamentScore
                                                            ?: 0,
                                                        todayDrawingPrize = todayDefaultDrawingPrize,
                                                        dailyLimit = userGameStats?.playLimit ?: 0,
                                                        completedToday = userGameStats?.completedToday ?: 0,
                                                        tournamentTokenMultiplier = tokenMultiplier,
                                                        sweepsEntryEnabled = hasSweepActivated
                                                    ),
                                                    roundInfo = MachineInitData.RoundInfo(
                                                        roundNumber = userGameStats?.roundNumber ?: 0,
                                                        roundScore = userGameStats!!.roundScore,
                                                        round = userGameStats.roundNumber,
                                                        spinCounter = userGameStats.spin,
                                                        remainingSpinsNumber = userGameStats.spinsRemaining,
                                                        rules = slotGameDetailsObject.get_rulesUrl()
                                                            ?: "",
                                                        facts = slotGameDetailsObject.get_factsUrl()
                                                            ?: "",
                                                        roundTokenMultiplier = dollarValue
                                                    )
                                                )
                                            )
                                        } else {
                                            // The machine loaded, but its frames response is
                                            // missing or reports a non-zero error code.
                                            Observable.just(MachineInitData(glitchType = GlitchType.GENERIC_ERROR))
                                        }
                                    } else {
                                        // The machine response is missing or reports a non-zero
                                        // error code.
                                        Observable.just(MachineInitData(glitchType = GlitchType.GENERIC_ERROR))
                                    }
                                } else {
                                    // Reached only when the zipped result itself is null.
                                    // Otherwise every path above emits exactly one
                                    // MachineInitData.
                                    Observable.just(MachineInitData(glitchType = GlitchType.GENERIC_ERROR))
                                }
                            }
                    }
            }
        }
            ?: Observable.just(
                MachineInitData(
                    roundInfo = MachineInitData.RoundInfo(
                        facts = slotGameDetailsObject?.get_factsUrl() ?: "",
                        rules = slotGameDetailsObject?.get_rulesUrl() ?: ""
                    )
                )
            )
    }
}
