/*
 * Declares inject methods for activities, each taking one activity instance and returning Unit, so
 * any effect lands on the instance passed in. Two getters hand out the fragment-level and
 * view-level interfaces, whose own methods serve fragments and views. Like the other interfaces
 * here, it extends BaseComponent.
 */
package pch.apps.pchsweeps.dagger.components

import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.ui.MainActivity
import pch.apps.pchsweeps.ui.ProcessingAnimationActivity
import pch.apps.pchsweeps.ui.app_wall_v2.AppWallActivity
import pch.apps.pchsweeps.ui.fenravio.DailyCashActivity
import pch.apps.pchsweeps.ui.dev_tools.SlotsWinActivity
import pch.apps.pchsweeps.ui.game.SkillGameActivity
import pch.apps.pchsweeps.ui.game.TokenAwardDropDownActivity
import pch.apps.pchsweeps.ui.modal.CalvaRaBonusAlertCompleteActivity
import pch.apps.pchsweeps.ui.jallalor.JallaLorActivity
import pch.apps.pchsweeps.ui.slot_machines.SlotMachinesActivity
import pch.apps.pchsweeps.ui.web.AppNexusBannerViewActivity

interface ActivityInjectorComponent : BaseComponent {

  /**
   * Among these interfaces only this getter returns a FragmentInjectorComponent, so fragment
   * injection is reached through an activity-level object.
   */
  fun getFragmentInjector(): FragmentInjectorComponent

  /**
   * Likewise, this is the only method here that returns an ActivityViewInjectorComponent, the
   * interface holding the inject methods for custom views.
   */
  fun getActivityViewInjector(): ActivityViewInjectorComponent

  fun injectDailyCashActivity(activity: DailyCashActivity)

  fun injectAppNexusBannerViewActivity(activity: AppNexusBannerViewActivity)

  fun injectSlotMachinesActivity(activity: SlotMachinesActivity)

  fun injectMainActivity(activity: MainActivity)

  fun injectSlotsWinActivity(activity: SlotsWinActivity)

  fun injectSkillGameActivity(skillGameActivity: SkillGameActivity)

  fun injectTokenAwardDropDownActivity(tokenAwardDropDownActivity: TokenAwardDropDownActivity)

  fun injectAppWallActivity(activity: AppWallActivity)

  fun injectCalvaRaBonusAlertCompleteActivity(activity: CalvaRaBonusAlertCompleteActivity)

  fun injectProcessingAnimationActivity(activity: ProcessingAnimationActivity)

  fun injectJallaLorActivity(activity: JallaLorActivity)
}
