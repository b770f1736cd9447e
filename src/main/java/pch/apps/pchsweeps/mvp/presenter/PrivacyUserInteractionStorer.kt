/*
 * Chooses the privacy follow-up by whether the user interacted: either a compliance update
 * notification, or a local store of the sell-user-data flag.
 */
package pch.apps.pchsweeps.mvp.presenter

import io.reactivex.Single

private class PrivacyUserInteractionStorer(
    private val presenter: MainActivityPresenterImpl,
    private val privacyString: String,
    private val userId: String,
    private val sellUserData: Boolean
) : (Any) -> Any {
    override operator fun invoke(userInteracted: Any) =
        if (userInteracted as Boolean) {
            presenter.notifyPrivacyManagerUpdateUseCase
                .notifyUpdate(presenter.getCurrentPath(), presenter.privacyManagerTimestamp, privacyString, true, userId)
        } else {
            // Without interaction the API is not called, so the Single emits false after the flag
            // is stored.
            presenter.storeSellUserDataFlagUseCase
                .storeSellUserDataFlag(privacyString, sellUserData)
                .andThen(Single.just(false))
        }
}
