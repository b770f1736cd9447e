/*
 * Routes the results of the Mini Reg to Mini Reg Plus upgrade flow from RxJava callbacks into a
 * presenter and its view. Each instance is bound to one callback role by type and casts value to
 * the matching result. An email result fills the form, and an email failure shows a general error
 * dialog. An upgrade result is split into success, input errors or an invalid password. Any other
 * type handles an unexpected throwable. All view calls go through the nullable presenter.view, so
 * none of them run while no view is attached.
 */
package pch.apps.pchsweeps.mvp.presenter.authentication

import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model.UpgradeAccountResult
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchsweeps.mvp.view.authentication.FormError
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.ktx.toV1Completable2
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import timber.log.Timber

// type selects the callback: 0 email, 1 email error, 2 upgrade result, otherwise upgrade error
class MiniRegPlusUpgradeAction(val presenter: MiniRegPlusUpgradePresenterImpl, val type: Int) : Action1<Any?>{
    override fun call(value: Any?) {
        when (type) {
            0 -> {
                // value must be a non-null String here; the nullable cast lets null through, but
                // setEmail then needs a non-null value.
                val email = value as String?
                presenter.view?.setEmail(email!!)
            }
            1 -> {
                Timber.d("There were problems querying the user's email")
                presenter.view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
            2 -> {
                val upgradeData = value as UpgradeAccountResult
                presenter.view?.setLoading(false)
                // Password validity is checked before isSuccessful, so a result with an invalid
                // password always takes the retry branch, whatever isSuccessful holds.
                if (upgradeData.isPasswordValid) {
                    if (upgradeData.isSuccessful) {
                        Timber.d("Upgrade from Mini Reg to Mini Reg plus successful")
                        presenter.trackUpgradeEvent("MiniReg_Complete")
                        //Disable the button
                        presenter.view?.setButtonEnabled(false)
                        // showError is the form's completion (no error is shown): the upgrade dialog
                        // completes, or a first of two steps hands the stored password on
                        // (MainActivityI.showErrorMessage, as the guest form's showProgress does with
                        // the typed one). The button stays disabled.
                        presenter.view?.showError(presenter.password)
                    } else {
                        Timber.d("Upgrade from Mini Reg to Mini Reg plus failed due to an error in a user's input(s)")
                        //Disable the button
                        presenter.view?.setButtonEnabled(false)
                        // Only entries with both a fieldCode and a non-empty errorMessage become
                        // FormErrors: for three entries, one missing fieldCode and one with an
                        // empty message, one FormError is shown. A null errorList shows no
                        // suggestions, yet the button stays disabled.
                        upgradeData.errorList?.let {
                            it.filter { !it.errorMessage.isNullOrEmpty() && it.fieldCode != null }
                                    .map { FormError(it.fieldCode!!, it.errorMessage!!) }
                                    .run {
                                        presenter.view?.showSuggestions(ArrayList(this))
                                    }
                        }
                    }
                } else {
                    Timber.d("Upgrade from Mini Reg to Mini Reg plus failed due to an invalid password input")
                    // An invalid password clears the stored value and shows the password error
                    // without disabling the button, allowing another attempt.
                    presenter.password = null
                    presenter.view?.showPasswordError()
                }
            }
            else -> {
                val error = value as Throwable
                Timber.e(error,
                        "There was an unexpected error while upgrading the user account from Mini Reg to Mini Reg Plus status")
                // When shouldHandleError is false, only the log above runs and the loading state
                // is left unchanged.
                if (presenter.shouldHandleError(error)) {
                    // Tracking failures are swallowed by onErrorComplete, so they never reach the
                    // error handling below; the subscription is handed to the presenter through
                    // addSubscription.
                    val subscription = presenter.trackUserSessionEventUseCase.track(
                            TrackUserSessionEventUseCase.TrackType.UPGRADE_MRPLUS,
                            error = error,
                            isThridParty = presenter.getCurrentPath())
                            .toV1Completable2()
                            .onErrorComplete { true }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe()
                    presenter.addSubscription(subscription)
                    presenter.view?.setLoading(false)
                    presenter.handleError(error, false)
                }
            }
        }
    }
}
