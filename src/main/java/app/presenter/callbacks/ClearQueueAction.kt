/*
 * An Rx no-argument callback whose caseId picks the job: 0 logs a success line tagged with the
 * string in target, and any other value hides the password dialog of the presenter held in target.
 */
package app.presenter.callbacks

import pch.apps.pchsweeps.mvp.presenter.SetPasswordPresenterImpl
import rx.functions.Action0
import timber.log.Timber

class ClearQueueAction(private val target: Any, private val caseId: Int) : Action0 {
    override fun call() {
        when (caseId) {
            0 -> {
                // target must be a String here, or the cast throws ClassCastException.
                val functionName = target as String
                Timber.tag(functionName).d("Queue cleared sucessfully");
            }
            else -> {
                val presenter = target as SetPasswordPresenterImpl
                presenter.view?.hidePasswordDialog()
            }
        }
    }
}
