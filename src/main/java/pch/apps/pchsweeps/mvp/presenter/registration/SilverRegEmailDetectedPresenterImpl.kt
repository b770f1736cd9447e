/*
 * Verifies an email with an RxJava 1 chain and reports the outcome to the bound view. verifyEmail
 * first resolves a central business location and then loads app data with it. It then calls
 * validateCredentials, running the work on the io scheduler and delivering the result on the
 * Android main thread. The subscription goes through the base presenter's addSubscription, and
 * every failure ends in showError.
 */
package pch.apps.pchsweeps.mvp.presenter.registration

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.view.SilverRegEmailDetectedView
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.ktx.toV1Observable
import pch.apps.pchsweeps.utils.ktx.toV1Single
import retrofit2.HttpException
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SilverRegEmailDetectedPresenterImpl(
        val appDataService: AppDataService,
        val sessionService: SessionService,
        pathInterface:ActionPathHelper
) : RX1PresenterImpl<SilverRegEmailDetectedView>(pathInterface),
        SilverRegEmailDetectedPresenter,
        AppLoadManagerUtil,
        CBLUtil {

    /**
     * Maps a failure to a dialog message: a Retrofit HttpException gives NETWORK_ERROR, and
     * anything else gives UNKNOWN_GENERAL_ERROR. With no view attached, nothing is shown.
     */
    fun showError(throwable: Throwable) {
        if (throwable is HttpException)
            view?.showErrorDialog(ERRORS.NETWORK_ERROR.value)
        else
            view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
    }


    // Reads the mandate-password URL from the app config, then validates the email against it.
    override fun verifyEmail(email: String) {
        // Read once on the calling thread, before the chain is moved onto the io scheduler.
        val currentPath = getCurrentPath()
        // The same location feeds both the app-data load and validateCredentials. A null v26Config
        // makes the map step throw, and that error reaches showError.
        addSubscription(getCentralBusinessLocation(sessionService,currentPath).toV1Single()
                .flatMap { centralBusinessLocation ->
                    getAppDataObservable(appDataService, false, false, centralBusinessLocation)
                            .toV1Observable()
                            .toSingle()
                            .map { appLoadManager ->
                                appLoadManager.v26Config!!._general.mandatePasswordUrl
                            }
                            .flatMap { mandatedPasswordUrl ->
                                sessionService.validateCredentials(
                                        email,
                                        mandatedPasswordUrl,
                                        centralBusinessLocation
                                )
                            }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // A false result is treated as a generic failure, so the user sees
                            // UNKNOWN_GENERAL_ERROR rather than a network message.
                            if (it)
                                view?.onSuccess(email)
                            else
                                showError(Exception("Fail!"))
                        },
                        ::showError
                ))
    }
}
