/*
 * Fills the header with the terms-of-use URL, the privacy URL and the ad preference label, and
 * records header link clicks. init zips the app load data with the ad preference lookup on an IO
 * thread and passes the resulting triple to the view on the main thread. handleHeaderLink runs the
 * click tracking with the same threading. Failures from both paths end in handleError.
 */
package pch.apps.pchsweeps.mvp.presenter

import com.google.firebase.crashlytics.FirebaseCrashlytics
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.menu.ShowAdPreferenceUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackHeaderViewClickUseCase
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.view.HeaderView
import pch.apps.pchsweeps.mvp.view.View
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.ktx.toV1Completable
import pch.apps.pchsweeps.utils.ktx.toV1Observable
import retrofit2.HttpException
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class HeaderViewPresenterImpl(
    private val appDataService: AppDataService,
    private val sessionService: SessionService,
    private val showAdPreferenceUseCase: ShowAdPreferenceUseCase,
    private val trackHeaderViewClickUseCase: TrackHeaderViewClickUseCase,
    pathInterface: ActionPathHelper
) : RX1PresenterImpl<HeaderView>(pathInterface), HeaderViewPresenter, AppLoadManagerUtil {

    override fun init() {
        val appLoaded = getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = getCurrentPath()).toV1Observable()
        // A failed ad preference lookup falls back to an empty label
        val showAdPrefs =
            showAdPreferenceUseCase.getAdPreferenceUrl().toObservable()
                .onErrorReturn { "" }

        val zip = Observable.zip(appLoaded, showAdPrefs) { app, adPrefLabel ->
            val general = app.v26Config!!._general
            Triple(general.termsOfUseURL, general.privacyURL, adPrefLabel)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


        subscribeObservable(zip,
            { settings ->
                view?.setHeaderTexts(settings.first, settings.second, settings.third)
            },
            { error ->
                handleError(error)
            })
    }

    override fun handleHeaderLink(option: NavigationLogService.HeaderLinkOption) {
        // A failed click-tracking call also ends in an error dialog, while success has no
        // callback.
        val track = trackHeaderViewClickUseCase.onClickEvent(option).toV1Completable().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeCompletableWithError(
            track,
            { handleError(it) })
    }

    /**
     * Logs every error and records it with Crashlytics before choosing a message. A Retrofit
     * HttpException, which is a server reply with a non-2xx status, gets the network error text.
     * Anything else, such as a thrown NullPointerException, gets the general one.
     */
    fun handleError(e: Throwable) {
        Timber.e(e, "ERROR!!!!")
        FirebaseCrashlytics.getInstance().recordException(e)
        if (e is HttpException) {
            // The dialog is skipped when no view is attached, though the error has already been
            // logged and recorded.
            view?.showErrorDialog(ERRORS.NETWORK_ERROR.value)
        } else {
            view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
        }
    }
}
