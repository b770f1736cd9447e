/*
 * Runs one of four side effects when an RxJava 1 Action0 fires. kind selects the branch, and that
 * branch casts target and argument to its own types, so a mismatched pairing throws
 * ClassCastException. Kind 0 stores a GAID string, 1 tells the forgot-password view that the email
 * was sent, and 2 prepares for new content before executing a tile path.
 */
package app.rx.actions

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.Serializable
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataServiceImpl
import pch.apps.pchsweeps.mvp.presenter.ForgotPasswordPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.MainActivityPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.UserLoginPresenterImpl
import rx.functions.Action0
import timber.log.Timber

class PresenterActionDispatcher(
    val target: Any,
    val argument: Serializable,
    val kind: Int
) : Action0 {
    override fun call() {
        when (kind) {
            0 -> {
                val service = target as AppDataServiceImpl
                val value = argument as String
                service.mAppPref.setGaid(value)
            }
            1 -> {
                val presenter = target as ForgotPasswordPresenterImpl
                val email = argument as String
                val currentView = presenter.view
                if (currentView != null) {
                    currentView.showResetEmailSent(email)
                }
            }
            2 -> {
                val presenter = target as MainActivityPresenterImpl
                val path = argument as String
                presenter.prepareForNewContent()
                presenter.executeTileActionPath(path)
            }
            else -> {
                // Every kind other than 0, 1 or 2 lands here: the throwable is logged to Timber
                // and Crashlytics before the login presenter handles it with false.
                val presenter = target as UserLoginPresenterImpl
                val throwable = argument as Throwable
                Timber.e(throwable, "ERROR!!!!")
                FirebaseCrashlytics.getInstance().recordException(throwable)
                presenter.handleLoginError(throwable, false)
            }
        }
    }
}
