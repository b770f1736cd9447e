package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.ui.treasure_chest.OpenChestView.Type

interface SplashController {

    /**
     * Each returned bundle pairs a target with the prize type it belongs to.
     */
    fun getTargets(userType: UserTypePermission): ArrayList<TargetBundle>
    fun getSoundPlayer(): SoundPlayer
    /**
     * Null is allowed when there is no chest animation for this user type and prize type.
     */
    fun getChestAnimation(userType: UserTypePermission, type: Type): Animator?
    fun startOpening()
    fun startExit()
    fun onOpenComplete()
    fun onDismiss()
    fun hideAll()
    fun finish()
    fun setLoading(isBusy: Boolean)
    fun showPrizeAmount(amount: Int)

    /** The splash's work (maintenance flag included) is done: the host goes on with the app. */
    fun proceed()

    /** The logo is shown in place of the chest. */
    fun showLogo()

    /** The gem chest's assets are made ready before the chest opens. */
    fun prepareGemChest()

    /**
     * The splash has faded out; with [autoAdvance] the host moves on to the next screen by
     * itself.
     */
    fun finishSplash(autoAdvance: Boolean)

    /** The chest's bonus card is shown. */
    fun showChestBonusCard()

    /** The chest's loot is known; [dailyCash] is its daily cash amount. */
    fun onChestLoot(dailyCash: Int)

    /** The initialisation is started again. */
    fun retry()

    /** The initialisation is done: the user it signed in (a start link's member) and the promo it asked for are there. */
    fun onInitProcessDone()

    /** The splash found a guest user. */
    fun onGuestUser()

    /** The splash found a registered user. */
    fun onRegisteredUser()
}
