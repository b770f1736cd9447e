/*
 * Declares inject methods for the app's fragments: game screens, drop-downs, dashboard pages, app
 * wall, slots home page, full-screen sweep, tiles subscreen and dev tools. It extends
 * BaseComponent and, among these files, is obtained only through
 * ActivityInjectorComponent.getFragmentInjector, so fragment injection hangs off an activity-level
 * object. Each method takes one fragment and returns Unit.
 */
package pch.apps.pchsweeps.dagger.components

import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.ui.appwall.AppWallFragment
import pch.apps.pchsweeps.ui.dashboard.DashboardFragment
import pch.apps.pchsweeps.ui.dashboard.SlidePageFragment
import pch.apps.pchsweeps.ui.dev_tools.DevToolsFragment
import pch.apps.pchsweeps.ui.drop_down.GuestTokensDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.RewardsDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.PrineZoDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.UserLevelDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.WelcomeTokensDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.level_up.UserLevelUpDropDownFragment
import pch.apps.pchsweeps.ui.drop_down.tokens.TokenAwardedFragment
import pch.apps.pchsweeps.ui.drop_down.vip.VipStatusFragment
import pch.apps.pchsweeps.ui.game.InstantWinGameFragment
import pch.apps.pchsweeps.ui.game.ScratchGameFragment
import pch.apps.pchsweeps.ui.slot_machines.home_page.SlotsHomePageFragment
import pch.apps.pchsweeps.ui.sweeps.FullScreenSweepFragment
import pch.apps.pchsweeps.ui.tiles_subscreen.TilesSubscreenFragment

interface FragmentInjectorComponent : BaseComponent {

  fun injectInstantWinGameFragment(instantWinGameFragment: InstantWinGameFragment)

  fun injectScratchGameFragment(scratchGameFragment: ScratchGameFragment)

  /**
   * The welcome, guest and awarded token fragments have separate methods, each typed to its exact
   * class.
   */
  fun injectWelcomeTokensDropDownFragment(welcomeTokensDropDownFragment: WelcomeTokensDropDownFragment)

  fun injectAppWallFragment(appWallFragment: AppWallFragment)

  fun injectSlotsHomePageFragment(slotsHomePageFragment: SlotsHomePageFragment)

  fun injectPrineZoDropDownFragment(prineZoDropDownFragment: PrineZoDropDownFragment)

  fun injectVipStatusFragment(vipStatusFragment: VipStatusFragment)

  fun injectTilesSubscreenFragment(tilesSubscreenFragment: TilesSubscreenFragment)

  fun injectFullScreenSweepFragment(fullScreenSweepFragment: FullScreenSweepFragment)

  /**
   * UserLevelUpDropDownFragment lives in a level_up subpackage but is handled here next to
   * UserLevelDropDownFragment; the two are distinct types with distinct methods.
   */
  fun injectUserLevelUpDropDownFragment(userLevelUpDropDownFragment: UserLevelUpDropDownFragment)

  fun injectRewardsDropDownFragment(rewardsDropDownFragment: RewardsDropDownFragment)

  fun injectUserLevelDropDownFragment(userLevelDropDownFragment: UserLevelDropDownFragment)

  fun injectTokenAwardedFragment(tokenAwardedFragment: TokenAwardedFragment)

  /**
   * SlidePageFragment and DashboardFragment come from the same dashboard package, and each has its
   * own method.
   */
  fun injectSlidePageFragment(slidePageFragment: SlidePageFragment)

  fun injectDashboardFragment(dashboardFragment: DashboardFragment)

  fun injectDevToolsFragment(devToolsFragment: DevToolsFragment)

  fun injectGuestTokensDropDownFragment(guestTokensDropDownFragment: GuestTokensDropDownFragment)

}
