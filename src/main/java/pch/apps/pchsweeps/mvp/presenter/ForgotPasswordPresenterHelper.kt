/*
 * Builds the password-reset request as an RxJava 1 Completable. It resolves the central business
 * location for the current path, loads app data for that location, composes the reset URL, and
 * calls sessionService.signIn with the email, URL and location. Work is subscribed on the IO
 * scheduler and observed on the main thread. Nothing runs until a caller subscribes.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.utils.ktx.toV1Observable
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.Completable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object ForgotPasswordPresenterHelper : AppLoadManagerUtil, CBLUtil {
    fun requestRecoverPassword2(
        sessionService: SessionService,
        appDataService: AppDataService,
        email: String,
        currentPath: String?
    ): Completable {


        // toSingle fails if the app-data observable emits no item or more than one, and that
        // failure ends the Completable with an error.
        return getCentralBusinessLocation(sessionService, currentPath).toV1Single2()
            .flatMapCompletable { cbl ->
                getAppDataObservable(
                    appDataService,
                    false,
                    false,
                    cbl
                ).toV1Observable().toSingle().flatMapCompletable { appLoadManager ->
                    val v26Config = appLoadManager.v26Config
                    val baseUrl = appLoadManager.baseUrl
                    // The URL is plain concatenation with no separator added. A null baseUrl or
                    // v26Config throws here and fails the Completable.
                    val resetPasswordUrl = baseUrl!! + v26Config!!._general._resetPasswordUrl
                    sessionService.signIn(email, resetPasswordUrl, cbl)

                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
