/*
 * Returns the AppLoadManager given to the constructor on every call, never a new one.
 */
package app.rx.actions

import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import rx.functions.Func0

class AppLoadManagerSupplier(val appLoadManager: AppLoadManager) : Func0<AppLoadManager> {
    override fun call(): AppLoadManager = appLoadManager
}
