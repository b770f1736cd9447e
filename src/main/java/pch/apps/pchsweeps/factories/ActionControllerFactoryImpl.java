/*
 * Resolves ActionController instances by string name. The constructor fills one HashMap once with
 * the injected controllers under fixed, case-sensitive keys. getController only reads that map and
 * falls back to the entry under defaultController for any name it doesn't know. The keys are the
 * names callers must pass, and several differ from the constructor's parameter names.
 */
package pch.apps.pchsweeps.factories;

import java.util.HashMap;

import pch.apps.pchsweeps.controllers.base.ActionController;

import timber.log.Timber;

public class ActionControllerFactoryImpl implements ActionControllerFactory {
    /**
     * Filled only in the constructor. The lookup below treats a missing key and a null value the
     * same way.
     */
    public final HashMap<String, ActionController> controllers = new HashMap<>();

    public ActionControllerFactoryImpl(
            ActionController defaultController,
            ActionController webController,
            ActionController adController,
            ActionController sweepsController,
            ActionController gameController,
            ActionController subscreenController,
            ActionController animationController,
            ActionController popupController,
            ActionController slotsController,
            ActionController resetContentPathController,
            ActionController vipDropDownController,
            ActionController doublerModalController,
            ActionController pendingPathController,
            ActionController dailyPrizeNotificationsController,
            ActionController rewardsDropDownController,
            ActionController rewardsLevelUpDropDownController,
            ActionController storeAppController,
            ActionController userRegistrationLevelFeatureController,
            ActionController newAppWallDialogController,
            ActionController dailyCashPopUpController,
            ActionController dailyCashPromoController,
            ActionController trackerChestController,
            ActionController carouselTransitionController,
            ActionController fyberOfferWallController
    ) {

        // This entry must be present and non-null for the fallback in getController to yield a
        // controller.
        this.controllers.put("defaultController", defaultController);
        this.controllers.put("WebController", webController);
        this.controllers.put("AdController", adController);
        this.controllers.put("SweepsController", sweepsController);
        // Two keys, InstantwinController and GameController, map to the same gameController
        // instance.
        this.controllers.put("InstantwinController", gameController);
        this.controllers.put("GameController", gameController);
        this.controllers.put("SubscreenController", subscreenController);
        this.controllers.put("AnimationController", animationController);
        this.controllers.put("PopupController", popupController);
        this.controllers.put("SlotsController", slotsController);
        // Unlike most keys, this one has no Controller suffix, so callers must pass
        // ResetContentPath exactly.
        this.controllers.put("ResetContentPath", resetContentPathController);
        this.controllers.put("VipDropDownController", vipDropDownController);
        this.controllers.put("DoublerModalController", doublerModalController);
        this.controllers.put("PendingPathController", pendingPathController);
        this.controllers.put("DailyPrizeNotificationsController", dailyPrizeNotificationsController);
        // Keys need not echo the parameter: rewardsDropDownController is registered as
        // PCHRewardsDropDownController, and storeAppController below as StoreLauncherController.
        this.controllers.put("PCHRewardsDropDownController", rewardsDropDownController);
        this.controllers.put("PCHRewardsLevelUpDropDownController", rewardsLevelUpDropDownController);
        this.controllers.put("StoreLauncherController", storeAppController);
        this.controllers.put("UserRegLevelController", userRegistrationLevelFeatureController);
        this.controllers.put("NewAppWallController", newAppWallDialogController);
        this.controllers.put("DailyCashPopUpController", dailyCashPopUpController);
        this.controllers.put("DailyCashPromoController", dailyCashPromoController);
        this.controllers.put("TrackerChestController", trackerChestController);
        this.controllers.put("CarouselTransitionController", carouselTransitionController);
        this.controllers.put("FyberOfferWallController", fyberOfferWallController);
    }

    @Override
    public final ActionController getController(String controllerName) {
        // The literal 1 after the placeholder is part of the message, so a lookup for AdController
        // logs AdController1.
        Timber.d("Tile setupController %s1", controllerName);
        ActionController controller = this.controllers.get(controllerName);
        // Null covers both an unregistered name and a key registered with a null controller, so
        // getController("Unknown") returns the default controller. A null name also lands here,
        // because HashMap returns null for an absent null key.
        if (controller == null) {
            controller = this.controllers.get("defaultController");
        }
        // Returns null only when the default entry is itself null.
        return controller;
    }
}
