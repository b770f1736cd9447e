/*
 * Supplies a CarouselTransitionController: each get() resolves the ActivityHandler and AppPref
 * providers and returns a new instance exposed only as an ActionController.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.controllers.CarouselTransitionController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.controllers.base.ActionController

class ControllersModule_ProvidesCarouselTransitionControllerFactory(
    val controllersModule: ControllersModule,
    val activityHandlerProvider: Provider<ActivityHandler>,
    val appPrefProvider: Provider<AppPref>
) : Provider<ActionController> {

    override fun get(): ActionController {
        val activityHandler = activityHandlerProvider.get()
        val appPref = appPrefProvider.get()
        // The ActivityHandler comes first and AppPref second, in the order of the
        // CarouselTransitionController constructor.
        return CarouselTransitionController(activityHandler, appPref)
    }

}
