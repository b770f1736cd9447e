/*
 * Collects inject methods for custom views, animation widgets and authentication forms, each
 * taking one instance and returning Unit. Within these files the interface is obtained only from
 * ActivityInjectorComponent.getActivityViewInjector, which makes it a child of the activity-level
 * interface. It extends BaseComponent like the rest.
 */
package pch.apps.pchsweeps.dagger.components

import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.CalvaRaAnimation
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize_bonus.CalvaRaBonusAnimation
import pch.apps.pchsweeps.ui.authentication.ForgotPasswordView
import pch.apps.pchsweeps.ui.authentication.FullRegistrationFormView
import pch.apps.pchsweeps.ui.authentication.HeaderView
import pch.apps.pchsweeps.ui.authentication.MiniRegPlusFormView
import pch.apps.pchsweeps.ui.authentication.MiniRegPlusUpgradeFormView
import pch.apps.pchsweeps.ui.authentication.SetPasswordView
import pch.apps.pchsweeps.ui.authentication.SignInView
import pch.apps.pchsweeps.ui.authentication.SilverRegEmailDetectedView
import pch.apps.pchsweeps.ui.authentication.ValidateEmailView
import pch.apps.pchsweeps.ui.common.CalvaRaBarWrapperView
import pch.apps.pchsweeps.ui.common.NavBar
import pch.apps.pchsweeps.ui.hamburger_menu.HamburgerMenu
import pch.apps.pchsweeps.ui.slot_machines.SlotMachineCustomView
import pch.apps.pchsweeps.ui.treasure_chest.TreasureChestSplashView

interface ActivityViewInjectorComponent : BaseComponent {

    /**
     * Each method is typed to one exact view class, so a view class with no entry here has no
     * method in this interface to receive it.
     */
    fun injectForgotPasswordView(forgotPasswordView: ForgotPasswordView)

    fun injectCalvaRaAnimation(calvaRaAnimation: CalvaRaAnimation)

    fun injectCalvaRaBarWrapperView(calvaRaBarWrapperView: CalvaRaBarWrapperView)

    fun injectCalvaRaBonusAnimation(calvaRaBonusAnimation: CalvaRaBonusAnimation)

    fun injectHamburgerMenu(hamburgerMenu: HamburgerMenu)

    fun injectNavBar(navBar: NavBar)

    /**
     * SlotMachineCustomView is handled by this view-level interface, while SlotMachinesActivity
     * goes through injectSlotMachinesActivity on the activity-level one, so each object is passed
     * to the interface matching its kind.
     */
    fun injectSlotMachineCustomView(slotMachineCustomView: SlotMachineCustomView)

    fun injectTreasureChestSplashView(treasureChestSplashView: TreasureChestSplashView)

    /**
     * The full, mini-reg-plus and mini-reg-plus upgrade forms are distinct parameter types, so
     * each form is passed to its own method rather than sharing one.
     */
    fun injectFullRegistrationFormView(fullRegistrationFormView: FullRegistrationFormView)

    fun injectMiniRegPlusFormView(miniRegPlusFormView: MiniRegPlusFormView)

    fun injectMiniRegPlusUpgradeFormView(miniRegPlusUpgradeFormView: MiniRegPlusUpgradeFormView)

    fun injectHeaderView(headerView: HeaderView)

    fun injectSignInView(signInView: SignInView)

    fun injectSetPasswordView(setPasswordView: SetPasswordView)

    fun injectSilverRegEmailDetectedView(silverRegEmailDetectedView: SilverRegEmailDetectedView)

    fun injectValidateEmailView(validateEmailView: ValidateEmailView)

}
