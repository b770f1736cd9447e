/*
 * Turns one combined init result into dashboard state. It first decides whether the carousel needs
 * a full refresh by comparing the new missions with the stored ones, then stores the new missions.
 * All remaining work runs only when the view reports the carousel loaded: the carousel is
 * rendered, and home screen path items are filtered by filter tag, tile width, segment, VIP badge
 * and group priority. The items are then sorted, each subscreen's completion is computed, and
 * everything goes to the view. Loading then finishes with the animation, a reload, a black mask
 * disable event, the content-loaded flag, any deferred coaching event and finally the optional
 * onComplete callback.
 */
package pch.apps.pchsweeps.mvp.presenter.dashboard

import io.reactivex.functions.Consumer
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerService
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.TreasureChestCase
import pch.apps.pchsweeps.mvp.model.app_load.Content
import pch.apps.pchsweeps.mvp.model.app_load.PathItem
import pch.apps.pchsweeps.mvp.model.vip.VipBadgeStatus
import app.countdown.FunctionComparator
import timber.log.Timber
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/**
 * Renders the carousel and the home screen tiles from a [DashboardPresenterImpl.InitResult].
 * `onComplete`, if non-null, is invoked at the end of processing when the carousel view is loaded.
 */
class DashboardDataProcessor(
    private val presenter: DashboardPresenterImpl,
    private val onComplete: (() -> Unit)?,
    private val initCarousel: Boolean
) : Consumer<Any> {

    override fun accept(value: Any) {
        val initResult = value as DashboardPresenterImpl.InitResult
        presenter.reloadData()
        // There is no full refresh on the first load, while stored missions are null. Otherwise an
        // id change or an isAnimated change forces one; for example, stored id 5 and new id 7
        // gives true.
        val fullRefresh = (presenter.carouselMissions != null) &&
                ((initResult.carouselMissions.id != (presenter.carouselMissions?.id ?: 0))
                        || (presenter.carouselMissions != null &&
                        initResult.carouselMissions.isAnimated != presenter.carouselMissions!!.isAnimated))
        val appLoadManager = initResult.appLoadManager
        // The new missions are stored only after fullRefresh is computed, because comparing after
        // assignment would compare the missions with themselves.
        presenter.carouselMissions = initResult.carouselMissions
        // When the carousel is not loaded, nothing below runs, including isContentLoaded, the
        // pending coaching event and onComplete.
        if (presenter.view?.isCarouselLoaded() == true) {
            val missionCards = presenter.carouselMissions?.carouselCards ?: emptyList<Any>()
            if (missionCards.isNotEmpty()) {
                // With cards present, VISIBLE renders the carousel and prizes, and
                // HIDE_NO_ANIMATION disables buttons with (false, true) only when initCarousel is
                // false; other hide types change nothing. No cards at all disables buttons with
                // (false, false).
                if (presenter.carouselMissions?.hideCarouselType == CarouselMissions.HideCarouselType.VISIBLE) {
                    // The chest counts as animated for either chest animation case, first-time or
                    // repeat.
                    val isAnimatedChest = initResult.lastTreasureChestCase ===
                            TreasureChestCase.FIRST_TIME_EVER_CHEST_ANIMATION ||
                            initResult.lastTreasureChestCase ===
                            TreasureChestCase.CHEST_ANIMATION
                    presenter.view?.getCarouselMissions(
                        presenter.carouselMissions!!,
                        true,
                        true,
                        fullRefresh,
                        isAnimatedChest
                    )
                    presenter.view?.showPrizes()
                } else if (presenter.carouselMissions!!.hideCarouselType ==
                        CarouselMissions.HideCarouselType.HIDE_NO_ANIMATION && !initCarousel) {
                    presenter.view?.setButtonsEnabled(false, true)
                }
            } else {
                presenter.view?.setButtonsEnabled(false, false)
            }
            // Full access selects the full-registration home screen, otherwise the
            // mini-registration one. Tiles are rebuilt only when that screen has an item list.
            val screen = if (initResult.fullAccess)
                appLoadManager.fullRegHomeScreen else appLoadManager.miniRegHomeScreen
            if (screen?.get_content()?.get_items() != null) {
                val itemsWrapper: List<PathItem> = screen!!.get_content()!!.get_items()!!
                val contentMap: Map<String?, Content?>? = appLoadManager.mapContent
                val items: ArrayList<PathItem> = ArrayList<PathItem>()
                // A missing badge is treated as AVERAGE.
                val vipBadgeStatus = if (initResult.badge != null)
                    initResult.badge!! else VipBadgeStatus.AVERAGE
                // Holds one item per group name, the one with the highest priority seen so far.
                val groupItems: MutableMap<String, PathItem> = HashMap<String, PathItem>()
                val size = itemsWrapper.size
                var i = 0
                while (i < size) {
                    val pathItem = itemsWrapper.get(i)
                    val filter: String? = pathItem.getFilter()
                    var addItem = true
                    // A null or empty filter keeps the item. "no_android" drops it, "test_account"
                    // keeps it only for test accounts, and any other filter value keeps it.
                    if (filter?.isNullOrEmpty() != true) {
                        addItem = when (filter) {
                            "no_android" -> false
                            "test_account" -> presenter.mSessionService.isTestAccount()!!
                            else -> true
                        }
                    }
                    if (addItem) {
                        val segment: String? = pathItem.getSegment()
                        val content: Content? =
                            if (contentMap != null) contentMap[pathItem.get_actionPath()] else null
                        // Only a tile width of None hides an item, so items with no content entry
                        // in the map pass this check.
                        if (content?.tileWidth != Content.TileWidth.None) {
                            // An item without a segment always shows. An item with one shows only
                            // when the init result's segments contain it; for example, segment
                            // "s1" with segments ["s1"] shows.
                            val showItem = if (segment.isNullOrEmpty()) true
                            else !initResult.segments.isEmpty() &&
                                    initResult.segments.contains(segment!!)
                            if (!showItem) {
                                i++
                                continue
                            }
                            // A missing config chain counts as VIP not enabled.
                            val accountToEnable = appLoadManager.v26Config
                                ?.vipConfiguration?.cfVipEnabled ?: false
                            val newBadge = pathItem.getNewVipBadgeValue()
                            val passesVipFilter: Boolean
                            if (newBadge != null) {
                                val newBadgeValue = newBadge!!.toInt()
                                val currentStatus: Int? = vipBadgeStatus.value
                                val starValue: Int = VipBadgeStatus.STAR.value
                                // A STAR status is folded into AVERAGE, so a STAR user is matched
                                // against the same badge value as an AVERAGE user. Any other
                                // status is compared as it is, and a null status fails the filter.
                                val targetStatus: Int? = (if (currentStatus != null && currentStatus == starValue)
                                    VipBadgeStatus.AVERAGE.value
                                else if (currentStatus != null && currentStatus == VipBadgeStatus.AVERAGE.value)
                                    VipBadgeStatus.AVERAGE.value
                                else currentStatus)
                                // A matching non-average badge always passes; a matching average one follows the VIP config
                                passesVipFilter = targetStatus != null &&
                                        newBadgeValue == targetStatus &&
                                        (targetStatus != VipBadgeStatus.AVERAGE.value || accountToEnable)
                            } else {
                                // Items without a VIP badge value skip the badge filter.
                                passesVipFilter = true
                            }
                            if (!passesVipFilter) {
                                i++
                                continue
                            }
                            val group: String? = pathItem.getGroup()
                            if (group.isNullOrEmpty() != true) {
                                val existing = groupItems[pathItem.getGroup()]
                                if (existing != null) {
                                    // Both priorities are asserted non-null. Only a strictly
                                    // higher priority replaces the stored item; for example,
                                    // priorities 2 then 5 in group "g" keep the 5, while equal
                                    // priorities keep the first one seen.
                                    if ((pathItem.getPriority()!!).toInt()
                                            > (existing.getPriority())!!.toInt()) {
                                        groupItems[pathItem.getGroup()!!] = pathItem
                                    }
                                } else {
                                    groupItems[pathItem.getGroup()!!] = pathItem
                                }
                            } else {
                                items.add(pathItem)
                            }
                        }
                    }
                    i++
                }
                // Group winners are appended after the ungrouped items in hash map order. The sort
                // that follows is stable, so items that compare equal keep this order.
                if (!groupItems.isEmpty()) {
                    val it: Iterator<PathItem> = groupItems.values.iterator()
                    while (it.hasNext()) {
                        items.add(it.next())
                    }
                }
                Collections.sort<PathItem>(items, FunctionComparator(SubscreenTileComparator))
                val screenCompletedMap: HashMap<String, Boolean> = HashMap<String, Boolean>()
                val itemsIter: MutableIterator<PathItem> = items.iterator()
                while (itemsIter.hasNext()) {
                    val pathItem = itemsIter.next()
                    // The content map is asserted non-null here for each kept item.
                    val content: Content? = contentMap!![pathItem.get_actionPath()]
                    var complete: Boolean
                    // Content with status 4 is never marked complete. Otherwise only action paths
                    // containing "PATH_SUBSCREEN_" are checked, with that text removed;
                    // "PATH_SUBSCREEN_games" asks isScreenComplete("games", true, fullAccess).
                    if (content?.get_status() != 4) {
                        val actionPath: String? = pathItem.get_actionPath()
                        complete = if (actionPath!!.contains("PATH_SUBSCREEN_"))
                            appLoadManager.isScreenComplete(
                                actionPath!!.replace("PATH_SUBSCREEN_", ""),
                                true, initResult.fullAccess
                            )!! else false
                    } else {
                        complete = false
                    }
                    // The map is keyed by action path, so items sharing an action path keep the
                    // value of the last one.
                    screenCompletedMap[pathItem.get_actionPath()] = complete
                }
                presenter.view?.initScreenTiles(
                    items, contentMap, screenCompletedMap,
                    appLoadManager.baseUrl, initResult.slotsTileData
                )
            }
            presenter.view?.startAnimation()
            // reloadData runs a second time here, after the tiles are built; the first call came
            // before any processing.
            presenter.reloadData()
            ViewTransitionEventBus.getInstance()
                .dispatchEvent(
                    ViewTransitionEventBus.BlackMaskState.DISABLE,
                    DashboardPresenterImpl::class.java.getName()
                )
            presenter.view?.dismissDialogs()
            presenter.view?.enableCalvaRaBar(initResult.isCalvaRaEnabled)
            // This flag is set only on the path where the carousel is loaded.
            presenter.isContentLoaded = true
            presenter.view?.setTutorialVisible(initResult.dailyCashEnable)
            val pendingCoachingLayerEventCase: CoachingLayerService.EventCase? = presenter.pendingCoachingLayerEventCase
            if (pendingCoachingLayerEventCase == null) {
                // The queue is checked once per load, by the mission bonus check that follows the
                // processor (showMissionBonusIfAvailable): a second check here popped the next
                // entry while the first still ran.
                Timber.tag("QUEUE_MANAGER").d("processData checking pendingCoachingLayerEventCase")
            } else {
                Timber.tag("QUEUE_MANAGER")
                    .d(
                        "processData  pendingCoachingLayerEventCase found with value: %s",
                        presenter.pendingCoachingLayerEventCase
                    )
                // The deferred coaching event is handled once and then cleared, so a later run of
                // processing does not handle it again.
                presenter.handleCoachingLayerEvent(pendingCoachingLayerEventCase)
                presenter.pendingCoachingLayerEventCase = null
            }
            // The callback runs last, after the view state and any pending coaching event are
            // handled.
            onComplete?.invoke()
        }
    }
}
