package pch.apps.pchsweeps.mvp.presenter.authentication

import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.InitVerifyEmailUseCase
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.view.authentication.ValidateEmailView
import pch.apps.pchsweeps.ui.authentication.ValidateEmailView.DialogType
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.cons.ERRORS
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Behaviour depends on the dialog type and email set through setDialogInfo.
 */
class ValidateEmailViewPresenterImpl(
    actionHelper: ActionPathHelper, private val initVerifyEmailUseCase: InitVerifyEmailUseCase
) : RX1PresenterImpl<ValidateEmailView>(actionHelper),
    ValidateEmailViewPresenter {
    private var dialogType: DialogType? = null
    var email: String? = null

    /** Displays unexpected error view */
    fun showUnknownError() {
        // Clears loading before switching to the error mode so the spinner is not left showing.
        view?.setLoading(false)
        view?.showErrorDialog(ERRORS.UNKNOWN_ERROR.value)
    }

    /** A sent mail clears loading and runs the done callback; a request the server refused (false) is a failure. */
    private fun showVerifyEmailResult(sent: Boolean) {
        if (sent) { view?.setLoading(false); view?.showResendSuccess() } else showUnknownError()
    }

    override fun onDialogButtonClick() {
        // Only VERIFY sends a request; the listed other types just show the resend success, and an
        // unset type does nothing.
        when (dialogType) {
            DialogType.VERIFY -> {
                view?.setLoading(true)

                // Throws if setDialogInfo was given a null email.
                subscribeObservable(initVerifyEmailUseCase.initVerifyEmail(email!!, getCurrentPath())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()), { showVerifyEmailResult(it) }, {
                    showUnknownError()
                })
            }

            DialogType.FAILED, DialogType.CHECK, DialogType.SUCCESSFUL, DialogType.SESSION_TIMEOUT -> view?.showResendSuccess()
            else -> {}
        }
    }

    override fun setDialogInfo(dialogType: DialogType, emailToValidate: String?) {
        this.dialogType = dialogType
        email = emailToValidate
    }

    /**
     * Reuses the verify-email request (it mails a new link): a sent mail clears loading and runs the
     * done callback; a refused request or a failure clears loading and shows the unknown error.
     */
    override fun checkVerificationStatus() {
        view?.setLoading(true)
        subscribeObservable(
            initVerifyEmailUseCase.initVerifyEmail(email!!, getCurrentPath())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            { showVerifyEmailResult(it) }
        ) { throwable ->
            Timber.e(throwable, "Verification status check failed")
            showUnknownError()
        }
    }
}
