/*
 * Returns a Completable that sends the install event only when it has not been sent yet. It reads
 * the presenter's visitEventInfo at call time, so before the init chain stores that info, the
 * source and campaign are null and the install time is an empty string.
 */
package pch.apps.pchsweeps.mvp.presenter.splash

import io.reactivex.Completable

internal class InstallEventSender(private val presenter: SplashPresenterImpl) : (Boolean) -> Completable {
    override fun invoke(isSent: Boolean): Completable {

        return if (isSent) {
            Completable.fromAction { }
        }else {
            presenter.trackInstallEventUseCase.trackInstallEvent(
                    presenter.visitEventInfo?.originalSource,
                    presenter.visitEventInfo?.originalSourceCampaign,
                    presenter.visitEventInfo?.installTime ?: "")
        }
    }
}
