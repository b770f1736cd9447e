package pch.apps.pchsweeps.mvp.presenter.authentication

import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.SpecialCaseTypes
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model.InitFullRegUpgradeData
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model.UpgradeAccountResult
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchsweeps.mvp.view.authentication.FormError
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.ktx.toV1Completable2
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import timber.log.Timber

// type selects the callback: 0 upgrade result, 1 upgrade error, 2 init data, otherwise init data error
class FullRegistrationAction(val presenter: FullRegistrationPresenterImpl, val type: Int) : Action1<Any?> {
    /**
     * Each instance serves one callback role chosen by type, so the cast of value must match that role
     * or call throws ClassCastException.
     */
    override fun call(value: Any?) {
        when (type) {
            0 -> {
                (value as UpgradeAccountResult).run {
                    if (isSuccessful) {
                        Timber.d("FullReg upgrade successful")
                        // The password is dropped once the upgrade succeeds so it is not kept on
                        // the presenter afterwards.
                        presenter.password = null
                        presenter.trackRegistrationEvent("FullReg_Complete")
                        presenter.view?.setButtonEnabled(false)
                        // showNetworkError is the form's success call (no error is shown): the
                        // dashboard reloads and the form completes, so its dialog closes. The button
                        // stays disabled so the form cannot be resubmitted.
                        presenter.view?.showNetworkError()
                    } else {
                        if (!isPasswordValid) {
                            // An invalid password clears the stored value and shows the password
                            // error, but the button stays enabled so the user can retry.
                            presenter.password = null
                            Timber.d("Wrong password error!")
                            presenter.view?.showPasswordError()
                        } else {
                            Timber.d("Validation error!")
                            //Disable the button
                            presenter.view?.setButtonEnabled(false)
                            val errorsList = ArrayList<FormError>()
                            // A null errorList yields an empty list, so showSuggestions still runs
                            // and the loading state is still cleared below.
                            errorList?.forEach {
                                val errorType = it.specialCase
                                val fieldCode = it.fieldCode
                                var msg = it.errorMessage
                                if (errorType != null) {
                                    when (errorType) {
                                        SpecialCaseTypes.IP_RATE_LIMIT_REACHED -> presenter.view?.showErrorDialog(ERRORS.IP_BLOCK.value)
                                        SpecialCaseTypes.FORM_DATA_ERROR -> {
                                            // Form data errors assert that fieldCode and message
                                            // are present; either being null throws here.
                                            errorsList.add(FormError(fieldCode!!, msg!!, autoFill = true,
                                                    suggestions = it.genericSuggestions))
                                        }
                                        else -> presenter.view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
                                    }
                                } else {
                                    if (fieldCode != null) {
                                        // Errors without a special case type keep their field even
                                        // with no message, using a single space so FormError gets
                                        // a non-empty message.
                                        if (msg.isNullOrEmpty()) {
                                            msg = " "
                                        }
                                        errorsList.add(FormError(fieldCode, msg,
                                                addressSuggestions = it.addressSuggestions))
                                    }
                                }
                            }
                            presenter.view?.showSuggestions(errorsList)
                        }
                    }
                    // Loading is turned off after every result, successful or not.
                    presenter.view?.setLoading(false)
                }
            }
            1 -> {
                val error = value as Throwable
                Timber.e(error, "There was an unexpected error while upgrading the user account to FULLREG")
                // The error is only tracked and shown when canHandleError allows it; otherwise it
                // is logged and nothing else happens, including leaving loading on.
                if (presenter.shouldHandleError(error)) {
                    val subscription = presenter.trackUserSessionEventUseCase.track(
                            TrackUserSessionEventUseCase.TrackType.UPGRADE_FR,
                            error = error,
                            isThridParty = presenter.getCurrentPath())
                            .toV1Completable2()
                            .onErrorComplete { true }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe()
                    // The tracking subscription is handed to the presenter so it can be released
                    // with the presenter's other subscriptions.
                    presenter.addSubscription(subscription)
                    presenter.view?.setLoading(false)
                    presenter.handleError(error, false)
                }
            }
            2 -> {
                val initResult = value as InitFullRegUpgradeData
                // upgradeInitData is stored before the view is updated so the presenter holds the same
                // data the view shows.
                presenter.upgradeInitData = initResult
                presenter.view?.showUpgradeData(initResult)
            }
            else -> {
                // This branch takes a nullable Throwable, so a null error is still logged and
                // reported as a general error.
                val error = value as Throwable?
                Timber.e(error, "There was an issue while fetching fullUpgrade data")
                presenter.view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
        }
    }
}
