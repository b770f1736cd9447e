/*
 * Drives the upgrade of a user to full registration. initUpgrade stores an optional password and
 * loads the init data on the io scheduler. onFormDataEntered stores the form, then submits at once
 * if a password is already held, or else enables the button. submitFormData copies the names from
 * upgradeInitData, runs the upgrade, and tracks a returning user and an UPGRADE_FR session event
 * before passing the result to the FullRegistrationAction callbacks on the main thread.
 * handleError turns an RxInvalidUser, given directly or as the cause, into a field error, and any
 * other error into an unknown-error dialog.
 */
package pch.apps.pchsweeps.mvp.presenter.authentication

import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxInvalidUser
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.GetBlockedUserRedirectURLUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.LogForbiddenUserDialogShown
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.InitFullRegUpgradeUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.UpgradeToFullRegUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model.InitFullRegUpgradeData
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackReturningUserUseCase
import pch.apps.pchsweeps.mvp.model.authentication.FullRegFormData
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.view.authentication.FullRegistrationView
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.ktx.toV1Completable
import pch.apps.pchsweeps.utils.ktx.toV1Single

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class FullRegistrationPresenterImpl(
    actionHelper: ActionPathHelper,
    private val upgradeToFullRegUseCase: UpgradeToFullRegUseCase,
    private val initFullRegUpgradeUseCase: InitFullRegUpgradeUseCase,
    private val registrationEventsUseCase: RegistrationEventsUseCase,
    val trackUserSessionEventUseCase: TrackUserSessionEventUseCase,
    private val getBlockedUserRedirectURLUseCase: GetBlockedUserRedirectURLUseCase,
    private val logForbiddenUserDialogShown: LogForbiddenUserDialogShown,
    private val trackReturningUserUseCase: TrackReturningUserUseCase
) : RX1PresenterImpl<FullRegistrationView>(actionHelper), FullRegistrationPresenter,
    OnRegistrationEvent {

    /**
     * Source of the first and last names written into the form on submit; while it is null,
     * submitting clears both names.
     */
    var upgradeInitData: InitFullRegUpgradeData? = null
    private var formData: FullRegFormData? = null
    /**
     * Set by initUpgrade, possibly to null; once it is non-null, submitFormData keeps it instead
     * of the password it is given.
     */
    var password: String? = null

    override fun initUpgrade(password: String?) {
        this.password = password
        // The data is fetched off the main thread, and its result is delivered on the main thread
        // so the actions can touch the view.
        val dataObs = initFullRegUpgradeUseCase.getInitData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeObservable(dataObs, FullRegistrationAction(this, 2), FullRegistrationAction(this, 3))
    }

    override fun trackRegistrationEvent(registrationEvent: String) {
        logRegistrationEvent(registrationEvent, registrationEventsUseCase, this)
    }

    override fun onFormDataEntered(formData: FullRegFormData) {
        this.formData = formData
        // With a password already known, entering the form submits it directly; without one, the
        // user must press the enabled button.
        password?.let {
            submitFormData(it)
        } ?: view?.setButtonEnabled(true)
    }

    override fun submitFormData(password: String) {
        view?.setLoading(true)
        // The first non-null password wins: after initUpgrade("a"), submitFormData("b") still
        // submits "a". Because the parameter is non-null, the !! below cannot fail.
        this.password = this.password ?: password
        formData?.let {
            it.firstName = upgradeInitData?.firstName
            it.lastName = upgradeInitData?.lastName
        }
        val upObs = upgradeToFullRegUseCase.upgradeToFullReg(
            formData,
            this.password!!,
            getCurrentPath()
        ).concatMap { upgradeResult ->
            trackReturningUserUseCase.trackReturningUser().toV1Completable().andThen(Observable.just(upgradeResult))
        }.flatMapSingle {
            // Both branches track UPGRADE_FR and then re-emit the same result, so the callbacks
            // receive successful and failed upgrades alike. Only a failure attaches an error built
            // from the error list.
            if (it.isSuccessful) {
                trackUserSessionEventUseCase.track(
                    trackType = TrackUserSessionEventUseCase.TrackType.UPGRADE_FR,
                    isThridParty = getCurrentPath()
                )
                    .toV1Completable()
                    .andThen(rx.Single.just(it))
            } else {

                // The first special case wins; otherwise all field codes are joined with commas
                val errorSubCode: String = it.errorList?.find { it.specialCase != null }?.specialCase?.name ?: StringBuilder().apply {
                    // Example: field codes A, null and B give "A,B", because mapNotNull drops the
                    // null.
                    it.errorList?.mapNotNull {
                        it.fieldCode
                    }?.forEach {
                        // The comma goes only before the second and later names, so no separator
                        // leads or trails.
                        if (isNotEmpty()) append(",")
                        append(it.name)
                    }
                }.toString()
                trackUserSessionEventUseCase.track(
                    trackType = TrackUserSessionEventUseCase.TrackType.UPGRADE_FR,
                    error = Throwable(errorSubCode),
                    isThridParty = getCurrentPath()
                ).toV1Completable()
                    .andThen(rx.Single.just(it))
            }
        }

        subscribeObservable(
            upObs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
            FullRegistrationAction(this, 0),
            FullRegistrationAction(this, 1)
        )
    }

    /**
     * Only one level of cause is unwrapped. An exception that wraps an RxInvalidUser is handled,
     * but one wrapped twice ends in the generic dialog. A null e also reaches the dialog on its
     * second pass.
     */
    fun handleError(e: Throwable?, recursion: Boolean = false) {
        when (e) {
            is RxInvalidUser -> {
                // The dialog is logged first. Its subCode, when present, is shown as is; otherwise
                // the blocked-user redirect URL for the current path is fetched and shown with
                // e.reason.
                val result = logForbiddenUserDialogShown.logDialogShown()
                    .andThen(
                        e.subCode
                            ?.let { Single.just(it) } ?: getBlockedUserRedirectURLUseCase.getRedirectURL(getCurrentPath())
                    )
                    .toV1Single()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            view?.showFieldError(it, e.reason)
                        },
                        {
                            Timber.e(it)
                        }
                    )
                // The subscription is handed to the base presenter instead of being dropped.
                addSubscription(result)
            }
            else ->
                if (!recursion) {
                    handleError(e?.cause, recursion = true)
                } else {
                    Timber.e("Error: %s", e?.toString() ?: e)
                    view?.showErrorDialog(ERRORS.UNKNOWN_ERROR.value)
                }
        }
    }
}
