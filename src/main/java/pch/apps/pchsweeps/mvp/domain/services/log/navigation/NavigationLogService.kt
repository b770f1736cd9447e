/*
 * Declares the navigation-logging contract and the fixed option sets that callers choose from.
 * Each method takes an option and the location the tap came from, and returns a
 * CompletableFromAction, so the logging runs only when that Completable is subscribed. For each
 * enum, optionName is the string written into the logged event. Tile options also carry a separate
 * screenName.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.navigation

import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService

interface NavigationLogService {
    fun logNavigationBar(
        navigationBarOption: NavigationBarOption,
        centralBusinessLocation: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction

    fun logHeaderLinkTap(
        headerLinkOption: HeaderLinkOption,
        centralBusinessLocation: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction

    /**
     * Takes a free string rather than an enum, so hamburger entries are not limited to a fixed
     * set, and any text, including an empty string, is logged as given.
     */
    fun logHamburgerTap(
        optionName: String,
        centralBusinessLocation: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction

    fun logNavigationTileTap(
        navigationTileOption: NavigationTileOption,
        centralBusinessLocation: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction

    /**
     * optionName is the readable label that goes into the event's Option parameter, e.g.
     * DO_NOT_SELL is logged as "Do Not Sell".
     */
    enum class HeaderLinkOption(val optionName: String) {
        PRIVACY_POLICY("Privacy Policy"),
        OFFICIAL_RULES("Official Rules"),
        SWEEPTAKES_FACTS("Sweepstakes Facts"),
        DO_NOT_SELL("Do Not Sell"),
        TERMS_OF_USE("Terms Of Use"),
        TOURNAMENT_RULES("Tournament Rules"),
        AD_PREFERENCES("Ad Preferences"),
        GRAND_PRIZE_FACTS("Grand Prize Facts")
    }

    enum class NavigationBarOption(val optionName: String) {
        REWARDS("Rewards"),
        VIP("VIP"),
        TOKENS("Tokens"),
        LEVENLING("Leveling"),
        LEVEL_UP_GAME("LevelUpGame"),
        REDEEM_TOKENS("RedeemTokens")
    }

    /**
     * screenName and optionName differ for every constant, e.g. SCRATCH_TILE has screenName "SC"
     * but optionName "ScratchTile". The when below is an expression over this enum, so a new
     * constant added without a branch fails to compile.
     */
    enum class NavigationTileOption(val screenName: String) {
        SLOTS_TILE("SLOTS"),
        VIP_TILE("VIP"),
        SCRATCH_TILE("SC"),
        SWEEPTAKES_TILE("SWEEPS"),
        GAMES_TILE("SBG"),
        BONUS_WALL("APPWALL"),
        PCH_LOTTO("PCHLOTTO"),
        FYBER_OFFER_WALL("NEWAPPWALL");

        val optionName: String
            get() = when (this) {
                SLOTS_TILE -> "SlotsTile"
                VIP_TILE -> "VIPTile"
                SCRATCH_TILE -> "ScratchTile"
                SWEEPTAKES_TILE -> "SweepstakesTile"
                GAMES_TILE -> "GamesTile"
                BONUS_WALL -> "BonusWall"
                PCH_LOTTO -> "PCHLotto"
                FYBER_OFFER_WALL -> "FyberOfferWall"
            }

        companion object {
            @JvmField
            val values = values()
        }
    }
}
