/*
 * Holds the data from one AppLoadResult and answers questions about which tiles on a screen are
 * done. init must run before any query: it indexes content by name and by id, indexes content
 * actions by content name, and indexes the mini-reg and full-reg screens by screen name. The query
 * methods pick one of the two screen maps by isFullReg, look up a screen by key, and then judge
 * each item through the status of its content or of its actions. Most queries use !! on these
 * maps, so calling them before init throws a NullPointerException.
 */
package pch.apps.pchsweeps.mvp.model.app_load

class AppLoadManager {
    companion object {
        const val TAG_APPLOAD_MANAGER = "AppLoadManager"
    }

    var baseUrl: String? = null
        private set
    private var appNexusUrl: String? = null
    private var tokenStatusMoreUrl: String? = null
    var appId: String? = null
        private set
    /**
     * Replaced by a new empty list on each init, then filled by mapContent with every content name
     * starting with "PATH_SLOTS".
     */
    var slotCPs: MutableList<String?>? = null
        private set
    var gameData: GameData? = null
        private set
    var menuLinks: List<MenuLink>? = null
        private set
    var isRefreshAppLoadHourly: Boolean = false
        private set

    var metaAction: List<MetaAction?>? = null
        private set
    /**
     * Receives the previous appId at the start of init, so it is null after the first init and
     * holds the earlier id after later ones.
     */
    var oldAppId: String? = null
        private set
    private var unrecognizedUserScreen: ScreenContent? = null
    private var miniRegSweepsScreen: ScreenContent? = null
    private var fullRegSweepsScreen: ScreenContent? = null
    var miniRegHomeScreen: Screen? = null
        private set
    private var miniRegSlotsScreen: Screen? = null
    var fullRegHomeScreen: Screen? = null
        private set
    var fullRegSlotsScreen: Screen? = null
        private set
    /**
     * Keyed by each screen's _name; when two screens share a name, the later one in the list wins.
     */
    var miniRegScreensMap: MutableMap<String?, Screen?>? = null
        private set
    var fullRegScreensMap: MutableMap<String?, Screen?>? = null
        private set
    /**
     * Keyed by content name and cleared and refilled on each init. Unlike most fields, callers can
     * also assign it.
     */
    var mapContent: MutableMap<String?, Content?>? = null
    private var mapContentID: MutableMap<String?, Content?>? = null
    /**
     * Maps each content name to that content's actions list, as returned by get_actions.
     */
    var contentMap: Map<String?, List<Action>>? = null
        private set
    var midtierUrls: MutableMap<String?, String?>? = null
        private set
    var contentList: List<Content>? = null
        private set
    var pchRewardsConfiguration: PCHRewardsConfiguration? = null
        private set
    var appWallConfiguration: AppWallConfiguration? = null
        private set
    private var serverTimeToMidnight: Long = 0
    var v26Config: V26Config? = null
        private set

    /**
     * hold the state of the appload data.
     */
    var isUpdatedData: Boolean = false


    /**
     * Rebuilds all state from appLoadResult. The order matters: slotCPs must exist before
     * mapContent runs, because mapContent adds to it with !!. oldAppId must also be read before
     * appId is overwritten. A null gameData, appData, menuLinks, v26 config or homeScreenConfig
     * makes the !! calls throw, which leaves earlier fields already updated.
     */
    fun init(appLoadResult: AppLoadResult) {
        slotCPs = ArrayList<String?>()
        serverTimeToMidnight = appLoadResult.get_millisecondsToMidnight();
        gameData = appLoadResult.get_gameData()
        menuLinks = appLoadResult.get_gameData()!!.get_appData().get_menuLinks()!!.getMenuLinks()
        contentList = appLoadResult.get_gameData()!!.get_content()
        metaAction = appLoadResult.get_gameData()!!.get_appData()!!.get_metaActions()
        oldAppId = appId
        appId = appLoadResult.get_gameData()!!.get_appData()!!.get_appId()
        contentMap = mapContentActions(contentList!!)
        mapContent(contentList)
        baseUrl = appLoadResult.get_gameData()!!.get_appData()!!.getBaseURL()
        appNexusUrl = appLoadResult.get_gameData()!!.get_appData()!!.getAppNexusBaseUrl()
        tokenStatusMoreUrl = appLoadResult.get_gameData()!!.get_appData()!!.getTokenStatusMoreUrl()
        miniRegScreensMap =
            mapScreens(appLoadResult.get_gameData()!!.get_appData()!!.get_v26_Config()!!.homeScreenConfig!!.miniReg)
        fullRegScreensMap =
            mapScreens(appLoadResult.get_gameData()!!.get_appData()!!.get_v26_Config()!!.homeScreenConfig!!.fullReg)
        // "UnrecognizedUser" is looked up only in the full-reg map. A missing screen leaves
        // unrecognizedUserScreen null, and the same holds for the SWEEPS lookups below.
        val unrecognizedUserData: Screen? = fullRegScreensMap!!["UnrecognizedUser"]
        unrecognizedUserScreen = unrecognizedUserData?.get_content()

        val miniRegSweepsDataScreen: Screen? = miniRegScreensMap!!["SWEEPS"]
        miniRegSweepsScreen = miniRegSweepsDataScreen?.get_content()
        val fullRegSweepsDataScreen: Screen? = fullRegScreensMap!!["SWEEPS"]
        fullRegSweepsScreen = fullRegSweepsDataScreen?.get_content()

        miniRegHomeScreen = miniRegScreensMap!!["HOME"]
        fullRegHomeScreen = fullRegScreensMap!!["HOME"]
        miniRegSlotsScreen = miniRegScreensMap!!["SLOTS"]
        fullRegSlotsScreen = fullRegScreensMap!!["SLOTS"]

        isUpdatedData = true

        midtierUrls = appLoadResult.get_midtierUrls()

        pchRewardsConfiguration = appLoadResult.get_gameData()!!.get_appData().get_v26_Config()!!.pchRewardsConfiguration
        appWallConfiguration = appLoadResult.get_gameData()!!.get_appData().get_v26_Config()!!.appWallConfiguration
        v26Config = appLoadResult.get_gameData()!!.get_appData().get_v26_Config()

        isRefreshAppLoadHourly = appLoadResult.get_gameData()!!.get_appData().get_v26_Config()!!._general.isRefreshAppLoadHourly()
    }

    /**
     * Reuses the two maps by clearing them rather than replacing them, so any reference already
     * handed out through mapContent sees the new entries. A null list leaves both maps empty.
     */
    private fun mapContent(contentList: List<Content>?) {
        if (mapContent == null) {
            mapContent = HashMap<String?, Content?>()
        } else {
            mapContent!!.clear()
        }

        if (mapContentID == null) {
            mapContentID = HashMap<String?, Content?>()
        } else {
            mapContentID!!.clear()
        }

        for (content in contentList ?: emptyList()) {
            val name: String = content.get_name()

            if (name.startsWith("PATH_SLOTS")) {
                slotCPs!!.add(name)
            }
            mapContent!![name] = content
            // The id is turned into a string key, so for example id 12 is stored under "12"; a
            // repeated id keeps the last content.
            mapContentID!!["" + content.get_id()] = content
        }
    }

    /**
     * A repeated content name keeps the actions of the last content with that name.
     */
    private fun mapContentActions(contentList: List<Content>): MutableMap<String?, MutableList<Action>> {
        val contentMap: MutableMap<String?, MutableList<Action>> = HashMap<String?, MutableList<Action>>()
        for (content in contentList) {
            val key: String = content.get_name()
            val actions: MutableList<Action> = content.get_actions()
            contentMap[key] = actions
        }
        return contentMap
    }

    /**
     * A null list gives an empty map, so later lookups return null instead of throwing.
     */
    private fun mapScreens(screenMap: List<Screen>?): MutableMap<String?, Screen?> {
        val screensMap: MutableMap<String?, Screen?> = HashMap<String?, Screen?>()
        screenMap?.forEach {
            val key: String = it._name
            screensMap[key] = it
        }

        return screensMap
    }

    val currentVersion: String
        get() = if (gameData != null) if (gameData!!.get_appData() != null) gameData!!.get_appData()!!.get_currentVersion() else "" else ""

    val requiredVersion: String
        get() = if (gameData != null) if (gameData!!.get_appData() != null) gameData!!.get_appData()!!.get_requiredVersion() else "" else ""

    val upgradeDialogData: UpgradeLogic?
        get() = if (gameData != null) if (gameData!!.get_appData() != null) if (gameData!!.get_appData()!!.get_v26_Config() != null) gameData!!.get_appData()!!.get_v26_Config()!!.upgradeLogic else null else null else null


    /**
     * Counts the items whose content status is 3, 4 or 99. Items without a matching content or
     * status are not counted. For example, items whose statuses are 4, 1 and 99 give 2. An unknown
     * screenKey gives 0, but a null screen content or a null item throws.
     */
    fun getNumCompletePaths(screenKey: String, isFullReg: Boolean): Int {
        val screensMap = if (isFullReg) fullRegScreensMap else miniRegScreensMap
        val screen = screensMap!![screenKey]
        var completePathCounter = 0
        if (screen != null) {
            val items = screen.get_content()!!.get_items()
            if (items != null) {
                for (item in items) {
                    val actionPath = item!!.get_actionPath()
                    val status = mapContent?.get(actionPath)?.get_status()
                    if (status != null) {
                        if (status.toInt() == 3 || status.toInt() == 4 || status.toInt() == 99) {
                            ++completePathCounter
                        }
                    }
                }
            }
        }
        return completePathCounter
    }

    /**
     * Clears both output lists, then adds the action path of each item that still has a non-zero
     * action count. Bonus items go to unCompletedBonusTiles and the rest go to unCompletedTiles.
     * Returns true only when the screen exists and its items are non-null, even if nothing was
     * added. Otherwise the lists stay empty and it returns false.
     */
    fun getIncompleteActions(
        screenKey: String,
        unCompletedTiles: MutableList<String>,
        unCompletedBonusTiles: MutableList<String>,
        isFullReg: Boolean
    ): Boolean {
        unCompletedTiles.clear()
        unCompletedBonusTiles.clear()
        val screensMap = if (isFullReg) fullRegScreensMap else miniRegScreensMap
        val screen = screensMap!![screenKey]
        if (screen != null) {
            val items = screen.get_content()!!.get_items()
            if (items != null) {
                for (item in items) {
                    val actionPath = item!!.get_actionPath()
                    val actions = contentMap!![actionPath]
                    var count = 0
                    if (actions != null) {
                        val size = actions.size
                        var completeCounter = 0
                        var optOutCounter = 0
                        for (action in actions) {
                            when (action.get_status()) {
                                3 -> optOutCounter++
                                4 -> completeCounter++
                            }
                        }
                        // Status 3 counts toward optOutCounter and status 4 toward
                        // completeCounter. Actions 3, 4, 1 give count 3 − (1 + 1) = 1, so the tile
                        // is listed. Actions 3, 3 give 0. An empty list gives 0 through the first
                        // branch, because completeCounter 0 equals size 0.
                        if (completeCounter == size) count = completeCounter else if (optOutCounter != size) count = size - (optOutCounter + completeCounter)
                    }
                    if (count != 0) {
                        if (!item.isBonus) {
                            unCompletedTiles.add(item.get_actionPath())
                        } else {
                            unCompletedBonusTiles.add(item.get_actionPath())
                        }
                    }
                }
                return true
            }

            return false
        }

        return false
    }

    /**
     * Judges each tile by its content status alone and ignores the action statuses. Any status
     * other than 3 or 99 marks the tile incomplete. Since mapContent is keyed by name, the added
     * name equals the item's action path. An action path with no content throws at the !! lookup.
     */
    fun getIncompleteTilesIgnoreActionsStatus(
        screenKey: String,
        unCompletedTiles: MutableList<String>,
        unCompletedBonusTiles: MutableList<String>,
        isFullReg: Boolean
    ) {
        unCompletedTiles.clear()
        unCompletedBonusTiles.clear()
        val screensMap = if (isFullReg) fullRegScreensMap else miniRegScreensMap
        val screen = screensMap!![screenKey]
        if (screen != null) {
            val items = screen.get_content()!!.get_items()
            if (items != null) {
                for (item in items) {
                    val uicp: Content = mapContent!![item!!.get_actionPath()]!!
                    if (uicp.get_status() != 3 && uicp.get_status() != 99) {
                        if (!item.isBonus) {
                            unCompletedTiles.add(uicp.get_name())
                        } else {
                            unCompletedBonusTiles.add(uicp.get_name())
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the action path of the first mandatory item whose content status is 1, 2 or 4. Null
     * items and items without content are skipped, and it returns null when nothing matches.
     */
    private fun getMandatoryItem(screen: Screen): String? {
        var CPData: Content?
        val items = screen.get_content()!!.get_items()
        if (items != null) {
            for (item in items) {
                if (item != null) {
                    if (item.isMandatory) {
                        CPData = mapContent!![item.get_actionPath()]
                        if (CPData != null) {
                            if (CPData.get_status() == 1 || CPData.get_status() == 4 || CPData.get_status() == 2) {
                                return item.get_actionPath()
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns the list position of the first mandatory item whose content status is 99, or -1 when
     * there is none.
     */
    fun getAnimatedMandatoryItemPosition(screen: Screen): Int {
        var CP: Content?
        val position = -1

        val mSlots = screen.get_content()!!.get_items()
        var index = 0
        if (mSlots != null) {
            for (item in mSlots) {
                if (item != null) {
                    if (item.isMandatory) {
                        CP = mapContent!![item.get_actionPath()]
                        if (CP != null && (CP.get_status() == 99)) return index
                    }
                }
                // The index advances for null and non-mandatory items too, so the result is a
                // position in the full items list. For example, a match at the third slot gives 2.
                ++index
            }
        }
        return position
    }

    /**
     * With isIncludeActionStatus, the screen is complete only if getIncompleteActions finds the
     * screen with items and lists no tile, so an unknown screen gives false. Without it, an
     * unknown screen also gives false, and a known screen is checked by content status.
     */
    fun isScreenComplete(
        screenKey: String,
        isIncludeActionStatus: Boolean, isFullReg: Boolean
    ): Boolean {
        if (isIncludeActionStatus) {
            val unCompletedTiles = mutableListOf<String>()
            val unCompletedBonusTiles = mutableListOf<String>()
            return getIncompleteActions(
                screenKey,
                unCompletedTiles,
                unCompletedBonusTiles,
                isFullReg
            ) && unCompletedTiles.isEmpty()
                    && unCompletedBonusTiles.isEmpty()
        } else {
            val screensMap = if (isFullReg) fullRegScreensMap else miniRegScreensMap
            val screen = screensMap!![screenKey] ?: return false
            return isScreenComplete(screen)
        }
    }


    /**
     * True only when every item's content status is 3, 4 or 99. Statuses 4, 99 and 2 give 2 of 3,
     * so the result is false. An empty items list gives 0 == 0, so the result is true. Null items,
     * a missing content or a null items list throw.
     */
    private fun isScreenComplete(screen: Screen): Boolean {
        var CPData: Content?
        var mScreenCompletedCPsCounter = 0
        val items = screen.get_content()!!.get_items()!!
        for (i in items.indices) {
            val item = items[i]
            CPData = mapContent!![item!!.get_actionPath()]
            val cpStatus = CPData!!.get_status()
            if (cpStatus == 3 || cpStatus == 4 || cpStatus == 99) {
                mScreenCompletedCPsCounter++
            }
        }
        return if (mScreenCompletedCPsCounter == items.size) {
            true
        } else false
    }

    /**
     * Uses the same count rule as getIncompleteActions, but for a single action path. A path with
     * no entry in contentMap gives 0.
     */
    fun getIncompleteActionsCount(actionPath: String): Int {
        var counter = 0
        val actions = contentMap!![actionPath]
        if (actions != null) {
            val size = actions.size
            var completeCounter = 0
            var optOutCounter = 0
            for (action in actions) {
                val status: Int = action.get_status()
                when (status) {
                    3 -> {
                        optOutCounter++
                    }
                    4 -> {
                        completeCounter++
                    }
                }
            }
            if (completeCounter == size) counter = completeCounter else if (optOutCounter != size) counter = size - (optOutCounter + completeCounter)
        }
        return counter
    }

    /**
     * Only the first action with status 1, 2 or 4 decides the result, through isFragmentController
     * on its controller. A null contentMap, an unknown path or no such action gives false.
     */
    fun isFirstActionOnFragment(actionPath: String?): Boolean {
        val actions = if (contentMap != null) contentMap!![actionPath] else null
        if (actions != null) {
            for (action in actions) {
                val actionStatus: Int = action.get_status()
                if (actionStatus == 1 || actionStatus == 2 || actionStatus == 4) {
                    val controller = action.get_actionController()
                    return isFragmentController(controller)
                }
            }
        }
        return false
    }

    // Returns false for the controllers listed below, true for any other.
    private fun isFragmentController(controller: String): Boolean {
        when (controller) {
            "PopupController", "GameController", "WebController", "AdController", "SlotsController", "AnimationController" -> return false
        }
        return true
    }

    /**
     * Returns null for an unknown screenKey; otherwise it applies the private getMandatoryItem to
     * the chosen screen.
     */
    fun getMandatoryItem(screenKey: String, isFullReg: Boolean): String? {
        val screensMap = if (isFullReg) fullRegScreensMap else miniRegScreensMap
        val screen = screensMap!![screenKey]
        return if (screen != null) getMandatoryItem(screen)
        else null
    }
}
