package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.controllers.AnimationController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.utils.AppPref

/**
 * Builds AnimationController from the activity handler and the app preferences.
 */
class ControllersModule_ProvidesAnimationControllerFactory(
    val controllersModule: ControllersModule,
    val activityHandlerProvider: Provider<ActivityHandler>,
    val appPrefProvider: Provider<AppPref>
) : Provider<Any> {

    /**
     * Returns a controller built on each call; reuse depends on how this provider is scoped.
     */
    override fun get(): Any {
        val activityHandler = activityHandlerProvider.get()
        val appPref = appPrefProvider.get()
        return AnimationController(activityHandler, appPref)
    }

}
