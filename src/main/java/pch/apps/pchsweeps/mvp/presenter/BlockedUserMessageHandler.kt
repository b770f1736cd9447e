/*
 * Shows each message with the constructor's reason as a snackbar; skipped when the view is null.
 */
package pch.apps.pchsweeps.mvp.presenter

internal class BlockedUserMessageHandler(private val presenter: MainActivityPresenterImpl,
                                         private val reason: String) : (String) -> Unit {
    override fun invoke(msg: String) {
        presenter.view?.showSnackbar(msg, reason)
    }
}
