/*
 * Handles RxJava 1 results from mini-registration streams, and caseId, fixed at construction,
 * picks what call does with the untyped value. Case 0 takes a MiniRegPlusResult. On failure it
 * marks form fields and reacts to at most one special-case error, and on success it shows
 * progress. Case 2 takes a Boolean. Case 1 and every other caseId pass a Throwable to the
 * presenter's failure handler.
 */
package app.authentication.handlers

import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.SpecialCaseDataTypes
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.SpecialCaseTypes
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.MiniRegPlusResult
import pch.apps.pchsweeps.mvp.presenter.authentication.MiniRegPlusPresenterImpl
import pch.apps.pchsweeps.mvp.view.authentication.FormError
import pch.apps.pchsweeps.ui.authentication.MiniRegPlusFormView
import pch.apps.pchsweeps.utils.cons.ERRORS

import rx.functions.Action1

class MiniRegPlusResultCallback(val presenter: MiniRegPlusPresenterImpl, val caseId: Int) : Action1<Any> {
    override fun call(value: Any) {
        when (caseId) {
            0 -> {
                value as MiniRegPlusResult
                // Every effect in case 0, including the presenter state set for email
                // confirmation, happens only while the view is attached.
                if (presenter.isViewAttached) {
                    // View could have been destroyed
                    presenter.view?.setLoading(false)
                    if (!value.isSuccessful) {
                        // An unsuccessful result must carry a non-null error list, or this throws
                        // before any UI update other than setLoading.
                        val errors = value.errors!!
                        // Show errors in the form
                        val formErrorList = errors.filter { it.fieldCode != null && !it.errorMessage.isNullOrEmpty() }

                        for (er in formErrorList) {
                            presenter.view?.showFormError(
                                FormError(
                                    er.fieldCode!!,
                                    er.errorMessage!!,
                                    er.genericSuggestions
                                )
                            )
                        }

                        // Handle the first special case type if given
                        val specialCaseError = errors.firstOrNull { it.specialCase != null }
                        if (specialCaseError != null) {
                            when (specialCaseError.specialCase) {
                                SpecialCaseTypes.EMAIL_VALIDATION_PSTSUP -> {
                                    // Show verification form
                                    presenter.view?.setMode(MiniRegPlusFormView.MiniRegPlusFormMode.CONFIRM_EMAIL)
                                    // EMAIL_VALIDATION_PSTSUP requires specialCaseData to contain the
                                    // ref code entry as a String, otherwise this throws.
                                    presenter.passwordHint = specialCaseError.specialCaseData!![SpecialCaseDataTypes.REF_CODE_EMAIL_VERIFICATION_PSTSUP] as String
                                    // The presenter's formMode is kept in step with the mode just
                                    // set on the view.
                                    presenter.formMode = MiniRegPlusFormView.MiniRegPlusFormMode.CONFIRM_EMAIL
                                    presenter.trackRegistrationEvent("EmailVerify_Shown")
                                }
                                SpecialCaseTypes.ALR_LOGGED_IN -> {
                                    presenter.view?.finishScreen()
                                }
                                SpecialCaseTypes.REF_CODE_USER -> {
                                    presenter.view?.showSuccess()
                                }
                                SpecialCaseTypes.SPAM_DETECTED, SpecialCaseTypes.SPAM_OR_MOBILE_ERROR -> {
                                    presenter.view?.hideKeyboard()
                                }
                                SpecialCaseTypes.IP_BLOCK_PSTIP -> {
                                    presenter.view?.showErrorDialog(ERRORS.IP_BLOCK.value)
                                }
                                else -> {
                                    // Any special case not listed above falls back to the generic
                                    // error dialog.
                                    presenter.view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
                                }
                            }
                        }
                    } else {
                        presenter.view?.showProgress()
                    }
                }
            }
            1 -> presenter.onRegistrationFailure(value as Throwable)
            2 -> {
                // && short-circuits, so the Boolean cast runs only while the view is attached, and
                // a false value shows nothing.
                if (presenter.isViewAttached && value as Boolean) {
                    presenter.view?.showSignUpSuccess()
                }
            }
            else -> presenter.onRegistrationFailure(value as Throwable)
        }
    }
}
