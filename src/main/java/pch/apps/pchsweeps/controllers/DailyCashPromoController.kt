/*
 * Checks whether the Daily Cash contest is enabled for the presenter's current path. If it is, the
 * contest opens through the controller activity with the PROMO method; otherwise the presenter
 * moves to index 3. Both entry points run the base beginAction first and then execute, and the
 * check runs on the IO scheduler with results handled on the main thread.
 */
package pch.apps.pchsweeps.controllers

import android.os.Bundle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import pch.apps.pchsweeps.controllers.base.ActionControllerImpl
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.CheckDailyCashEnabledUseCase
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.RxUtils

import timber.log.Timber

class DailyCashPromoController(activityHandler: ActivityHandler,
                               preferences: AppPref,
                               val checkDailyCashEnabledUseCase: CheckDailyCashEnabledUseCase) : ActionControllerImpl(activityHandler, preferences) {

    companion object {
        const val defaultValue = 0
    }

    override fun handleAction(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager, data: Bundle) {
        super.beginAction(action, appLoadManager, presenter)
        execute(action, presenter)
    }

    override fun beginAction(action: Action, appLoadManager: AppLoadManager, presenter: Presenter<*>) {
        super.beginAction(action, appLoadManager, presenter)
        execute(action, presenter)
    }

    fun execute(action: Action, presenter: Presenter<*>) {
        Timber.d("Execute action | ID: ${action.get_id()}")
        // The current path serves as the experience ID for the enabled check.
        val experienceID = presenter.getCurrentPath()
        presenter.run {
            // Errors from the check take the same route as a disabled contest, so a failed lookup
            // never shows the promo.
            RxUtils.subscribeSingle(this, checkDailyCashEnabledUseCase.isDailyCashEnabled(experienceID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                onSuccess = { contestEnabled ->
                    if (contestEnabled) {
                        Timber.d("Contest enable, show Daily Cash contest")
                        activityHandler.asControllerActivity()?.logDailyCashOpen(DailyCashLogService.OpenMethod.PROMO)
                    } else {
                        Timber.d("Contest NOT enable. Continue with content path execution")
                        navigateToIndex(3)
                    }
                },
                onError = { error ->
                    Timber.e(error, "Something went wrong. Aborting show Daily Cash contest")
                    navigateToIndex(3)
                })
        }
    }
}
