/*
 * Assembles the ActionControllerFactory from twenty-four ActionController providers, one per
 * controller kind. Each get() resolves every provider once, in constructor order, and passes the
 * results by position into a new ActionControllerFactoryImpl. All the providers have the same
 * type, Provider<ActionController>, so a type check cannot catch two swapped arguments. The order
 * must therefore match both this constructor's parameter list and the parameters of
 * ActionControllerFactoryImpl.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.controllers.base.ActionController
import pch.apps.pchsweeps.factories.ActionControllerFactoryImpl
import pch.apps.pchsweeps.factories.ActionControllerFactory

/**
 * Only the parameter names tell these providers apart, since they share one element type. The
 * caller must bind each name to the controller of the matching kind, for example
 * adserveControllerProvider to the provider of the AdServeController factory.
 */
class ControllersModule_ProvidesActionControllerFactoryFactory(
    val controllersModule: ControllersModule,
    val defaultControllerProvider: Provider<ActionController>,
    val openURLControllerProvider: Provider<ActionController>,
    val adserveControllerProvider: Provider<ActionController>,
    val grantRewardControllerProvider: Provider<ActionController>,
    val gameStartControllerProvider: Provider<ActionController>,
    val subscreenControllerProvider: Provider<ActionController>,
    val animationControllerProvider: Provider<ActionController>,
    val popupControllerProvider: Provider<ActionController>,
    val slotsControllerProvider: Provider<ActionController>,
    val resetContentPathControllerProvider: Provider<ActionController>,
    val vipDropDownControllerProvider: Provider<ActionController>,
    val calvaRaBonusControllerProvider: Provider<ActionController>,
    val pendingPathControllerProvider: Provider<ActionController>,
    val dailyPrizeNotificationsControllerProvider: Provider<ActionController>,
    val rewardsWelcomeTokensControllerProvider: Provider<ActionController>,
    val rewardsUserLevelUpDropDownControllerProvider: Provider<ActionController>,
    val storeLauncherControllerProvider: Provider<ActionController>,
    val userRegLevelControllerProvider: Provider<ActionController>,
    val newAppWallControllerProvider: Provider<ActionController>,
    val dailyCashPopUpControllerProvider: Provider<ActionController>,
    val dailyCashPromoControllerProvider: Provider<ActionController>,
    val trackerChestControllerProvider: Provider<ActionController>,
    val carouselTransitionControllerProvider: Provider<ActionController>,
    val fyberOfferWallControllerProvider: Provider<ActionController>
) : Provider<ActionControllerFactory>{

    // All twenty-four providers are resolved before anything is constructed. If any provider
    // throws, the exception leaves get() and no factory is created. Each call builds a new
    // ActionControllerFactoryImpl. Whether the controllers inside it are shared between calls
    // depends on what the injected providers return.
    override fun get(): ActionControllerFactory {
        val defaultController = defaultControllerProvider.get()
        val openURLController = openURLControllerProvider.get()
        val adserveController = adserveControllerProvider.get()
        val grantRewardController = grantRewardControllerProvider.get()
        val gameStartController = gameStartControllerProvider.get()
        val subscreenController = subscreenControllerProvider.get()
        val animationController = animationControllerProvider.get()
        val popupController = popupControllerProvider.get()
        val slotsController = slotsControllerProvider.get()
        val resetContentPathController = resetContentPathControllerProvider.get()
        val vipDropDownController = vipDropDownControllerProvider.get()
        val calvaRaBonusController = calvaRaBonusControllerProvider.get()
         val pendingPathController = pendingPathControllerProvider.get()
        val dailyPrizeNotificationsController = dailyPrizeNotificationsControllerProvider.get()
        val rewardsWelcomeTokensController = rewardsWelcomeTokensControllerProvider.get()
        val rewardsUserLevelUpDropDownController = rewardsUserLevelUpDropDownControllerProvider.get()
        val storeLauncherController = storeLauncherControllerProvider.get()
        val userRegLevelController = userRegLevelControllerProvider.get()
        val newAppWallController = newAppWallControllerProvider.get()
        val dailyCashPopUpController = dailyCashPopUpControllerProvider.get()
        val dailyCashPromoController = dailyCashPromoControllerProvider.get()
        val trackerChestController = trackerChestControllerProvider.get()
       val carouselTransitionController = carouselTransitionControllerProvider.get()
        val fyberOfferWallController = fyberOfferWallControllerProvider.get()

        // The arguments go in by position: default first and fyberOfferWall last, in the same
        // order as the get() calls above. A new controller kind has to be added at the same
        // position in the constructor, in this list and in ActionControllerFactoryImpl.
        return ActionControllerFactoryImpl(defaultController, openURLController, adserveController, grantRewardController, gameStartController, subscreenController, animationController, popupController, slotsController, resetContentPathController, vipDropDownController, calvaRaBonusController, pendingPathController, dailyPrizeNotificationsController, rewardsWelcomeTokensController, rewardsUserLevelUpDropDownController, storeLauncherController, userRegLevelController, newAppWallController, dailyCashPopUpController, dailyCashPromoController, trackerChestController, carouselTransitionController, fyberOfferWallController)
    }
}
