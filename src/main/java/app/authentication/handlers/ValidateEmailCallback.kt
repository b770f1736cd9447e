/*
 * Maps RxJava 1 email-validation results onto the view by caseId. On true, case 0 stops loading
 * and shows the CHECK dialog with the presenter's email. Case 1 always shows the unknown error,
 * whatever the value. On true, any other case only stops loading. A false value shows the unknown
 * error.
 */
package app.authentication.handlers

import pch.apps.pchsweeps.mvp.presenter.authentication.ValidateEmailViewPresenterImpl
import pch.apps.pchsweeps.ui.authentication.ValidateEmailView.DialogType

import rx.functions.Action1

class ValidateEmailCallback(val presenter: ValidateEmailViewPresenterImpl, val caseId: Int) : Action1<Any> {
    override fun call(result: Any?) {
        when (caseId) {
            0 -> {
                if (result as Boolean) {
                    presenter.view?.setLoading(false)
                    presenter.view?.showDialog(DialogType.CHECK, presenter.email)
                } else {
                    presenter.showUnknownError()
                }
            }
            1 -> {
                presenter.showUnknownError()
            }
            else -> {
                if (result as Boolean) {
                    presenter.view?.setLoading(false)
                } else {
                    presenter.showUnknownError()
                }
            }
        }
    }
}
