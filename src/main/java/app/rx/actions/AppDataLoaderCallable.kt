package app.rx.actions

import java.util.concurrent.Callable
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataServiceImpl

/**
 * Reads the stored GAID token from preferences when the callable runs, not when it is built.
 */
class AppDataLoaderCallable(val service: AppDataServiceImpl) : Callable<Any?> {
    override fun call(): Any? = service.mAppPref.getGaid()
}
