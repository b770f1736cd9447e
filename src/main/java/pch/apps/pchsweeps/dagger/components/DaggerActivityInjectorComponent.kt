package pch.apps.pchsweeps.dagger.components

import dagger.internal.Preconditions

import pch.apps.pchsweeps.dagger.modules.ActionPathModule
import pch.apps.pchsweeps.dagger.modules.ActivityModule
import pch.apps.pchsweeps.dagger.modules.AnalyticsModule
import pch.apps.pchsweeps.dagger.modules.ControllersModule
import pch.apps.pchsweeps.dagger.modules.PresentersModule
import pch.apps.pchsweeps.dagger.modules.UseCaseModule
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

/**
 * Holder for the builder and the private implementation; the private constructor stops instances
 * of the outer class.
 */
class DaggerActivityInjectorComponent private constructor() {

    /**
     * Builder for the activity component; every field may be set before build, and unset optional
     * modules are filled with defaults.
     */
    class Builder {
        @JvmField
        var presentersModule: PresentersModule? = null
        @JvmField
        var activityModule: ActivityModule? = null
        @JvmField
        var useCaseModule: UseCaseModule? = null
        @JvmField
        var analyticsModule: AnalyticsModule? = null
        @JvmField
        var controllersModule: ControllersModule? = null
        @JvmField
        var actionPathModule: ActionPathModule? = null
        @JvmField
        var baseApplicationComponent: BaseApplicationComponent? = null

        /**
         * Builds the component; build fails if the activity module or the application component is
         * missing.
         */
        fun build(): ActivityInjectorComponent {
            // Optional modules fall back to defaults; ActivityModule and BaseApplicationComponent must be set.
            if (presentersModule == null) {
                this.presentersModule = PresentersModule()
            }
            // Fails here if no activity module was set, since it has no default.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule::class.java)
            if (useCaseModule == null) {
                this.useCaseModule = UseCaseModule()
            }
            if (analyticsModule == null) {
                this.analyticsModule = AnalyticsModule()
            }
            if (controllersModule == null) {
                this.controllersModule = ControllersModule()
            }
            if (actionPathModule == null) {
                this.actionPathModule = ActionPathModule()
            }
            // Fails here if no application component was set; every child injector depends on it.
            Preconditions.checkBuilderRequirement(baseApplicationComponent, BaseApplicationComponent::class.java)
            // Every field is non-null here: defaults were filled in above and the two required
            // ones were checked.
            return ActivityInjectorComponentImpl(presentersModule!!, activityModule!!, useCaseModule!!, analyticsModule!!, controllersModule!!, actionPathModule!!, baseApplicationComponent!!)
        }
    }

    /**
     * Holds the module instances given by the builder and shares them with the child injectors it
     * creates.
     */
    private class ActivityInjectorComponentImpl(
        private val presentersModule: PresentersModule,
        private val activityModule: ActivityModule,
        private val useCaseModule: UseCaseModule,
        private val analyticsModule: AnalyticsModule,
        private val controllersModule: ControllersModule,
        private val actionPathModule: ActionPathModule,
        private val baseApplicationComponent: BaseApplicationComponent) : ActivityInjectorComponent {
        /**
         * Inject methods here have empty bodies, so calling them sets no members on the activity.
         */
        override fun injectMainActivity(mainActivity: MainActivity) {
        }

        override fun getFragmentInjector(): FragmentInjectorComponent {
            // A new fragment module is made on each call, while the other modules are shared
            // instances.
            return FragmentInjectorComponentImpl(FragmentModule(), presentersModule, useCaseModule, analyticsModule, controllersModule, actionPathModule, baseApplicationComponent)
        }

        override fun getActivityViewInjector(): ActivityViewInjectorComponent {
            // A new view module on each call; the view injector receives presenter controllers
            // from the activity module and the application component, not the other modules.
            return ActivityViewInjectorComponentImpl(ViewModule(), ActivityModule.allPresenterControllers(), baseApplicationComponent)
        }

        override fun injectDailyCashActivity(dailyCashActivity: DailyCashActivity) {
        }

        override fun injectAppNexusBannerViewActivity(appNexusBannerViewActivity: AppNexusBannerViewActivity) {
        }

        override fun injectSlotMachinesActivity(slotMachinesActivity: SlotMachinesActivity) {
        }

        override fun injectSlotsWinActivity(slotsWinActivity: SlotsWinActivity) {
        }

        override fun injectSkillGameActivity(skillGameActivity: SkillGameActivity) {
        }

        override fun injectTokenAwardDropDownActivity(tokenAwardDropDownActivity: TokenAwardDropDownActivity) {
        }

        override fun injectAppWallActivity(appWallActivity: AppWallActivity) {
        }

        override fun injectCalvaRaBonusAlertCompleteActivity(calvaRaBonusAlertCompleteActivity: CalvaRaBonusAlertCompleteActivity) {
        }

        override fun injectProcessingAnimationActivity(processingAnimationActivity: ProcessingAnimationActivity) {
        }

      override fun injectJallaLorActivity(activity: JallaLorActivity) {
      }

    }
}
