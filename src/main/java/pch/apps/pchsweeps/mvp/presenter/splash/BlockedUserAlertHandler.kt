/*
 * A function object that asks the presenter's view to show an alert with the given blocked-user
 * URL and the redirect URL fixed at construction; nothing is shown while the presenter has no
 * view.
 */
package pch.apps.pchsweeps.mvp.presenter.splash

internal class BlockedUserAlertHandler(private val presenter: SplashPresenterImpl,
                              private val redirectUrl: String) : (String) -> Unit {
    override fun invoke(blockedUserRedirectURL: String) {
        presenter.view?.showAlert(blockedUserRedirectURL, redirectUrl)
    }
}
