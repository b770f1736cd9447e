/*
 * Stores the sell-user-data flag with the privacy string. Once storing completes, it emits the
 * earlier API-notified Boolean unchanged as an RxJava 2 Single.
 */
package pch.apps.pchsweeps.mvp.presenter

import io.reactivex.Single

private class PrivacyManagerNotifier(
    private val presenter: MainActivityPresenterImpl,
    private val privacyString: String,
    private val sellUserData: Boolean
) : (Any) -> Any {
    override fun invoke(isApiNotified: Any) =
        presenter.storeSellUserDataFlagUseCase
            .storeSellUserDataFlag(privacyString, sellUserData)
            .andThen(Single.just(isApiNotified as Boolean))
}
