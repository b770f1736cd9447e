/*
 * Defers the selected carousel number lookup until call runs, building a new
 * SelectedCarouselNumberLookup on each call from the fields given at construction.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import java.util.concurrent.Callable

/**
 * Resolves the selected carousel number when called.
 * */
class SelectedCarouselNumberCallable(private val carouselPath: String,
                                     private val userTypePermission: UserTypePermission,
                                     private val service: CarouselServiceImpl,
                                     private val appLoadManager: AppLoadManager
) : Callable<Int> {
    override fun call(): Int {
        // invoke's result is cast to Int, so a null or non-Int result makes call throw.
        return SelectedCarouselNumberLookup(service, userTypePermission, appLoadManager, carouselPath).invoke() as Int
    }
}
