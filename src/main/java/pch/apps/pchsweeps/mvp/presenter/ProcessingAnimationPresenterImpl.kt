/*
 * Drives the processing animation screen. It loads an animation config for the current action path
 * and passes it to the view, starts sweeps entries and tells the view when they finish, and turns
 * any failure into an error dialog. Use-case work subscribes on the io scheduler and is observed
 * on the Android main thread. Subscriptions go through the base presenter's subscribeSingle and
 * subscribeObservable helpers.
 */
package pch.apps.pchsweeps.mvp.presenter

import java.net.UnknownHostException
import pch.apps.pchsweeps.mvp.domain.services.exception.RxInvalidSweepSubmission
import pch.apps.pchsweeps.mvp.domain.use_cases.anim.entries.SweepsEntryAnimInitUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.game.StartSweepsUseCase
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.view.ProcessingAnimationView
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.cons.ERRORS.NETWORK_ERROR
import pch.apps.pchsweeps.utils.cons.ERRORS.SUBMIT_SWEEP_ENTRY_ERROR
import pch.apps.pchsweeps.utils.cons.ERRORS.UNKNOWN_GENERAL_ERROR
import retrofit2.adapter.rxjava.HttpException
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class ProcessingAnimationPresenterImpl(
    pathInterface: ActionPathHelper,
    private val startSweepsUseCase: StartSweepsUseCase,
    private val initUseCase: SweepsEntryAnimInitUseCase,
) : RX1PresenterImpl<ProcessingAnimationView>(pathInterface), ProcessingAnimationPresenter {

    /**
     * Logs every error, even when no view is attached, but shows a dialog only when a view is
     * present. HttpException and UnknownHostException both map to the network message, and any
     * unlisted type falls to the general one.
     */
    fun onError(throwable: Throwable) {
        Timber.e(throwable, "SweepsController Error")
        view?.apply {
            when (throwable) {
                is HttpException,
                is UnknownHostException,
                -> {
                    showErrorDialog(NETWORK_ERROR.value)
                }
                is RxInvalidSweepSubmission ->
                    showErrorDialog(SUBMIT_SWEEP_ENTRY_ERROR.value)
                else -> {
                    showErrorDialog(UNKNOWN_GENERAL_ERROR.value)
                }
            }
        }
    }

    override fun setStatusText(actionName: String) {
        // Does nothing when there is no current path. For the multiplier, "3x" trims to "3" and
        // gives 3, while "x" trims to "", which fails toIntOrNull and falls back to 1.
        getCurrentPath()?.also { path ->
            subscribeSingle(
                initUseCase
                    .loadConfig(path, actionName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()),
                // The multiplier comes as a display string such as "3x".
                { config -> view?.animateProcessing(config.start, config.end, config.message, config.sweeps, config.multiplier.trimEnd('x', 'X').toIntOrNull() ?: 1) },
                { onError(it) },
            )
        }
    }

    override fun setProgress(value: Int) {
        // Sends value in the last argument, the slot that setStatusText fills with the parsed
        // multiplier, using a fixed 0 to 100 range, an empty message and no sweeps.
        view?.animateProcessing(0, 100, "", listOf(), value)
    }

    override fun showAnimationFrames(sweeps: List<Int>) {
        // An empty list starts nothing, so finishProcessing is never called in that case.
        if (sweeps.isNotEmpty()) {
            // The result is cast to Any because onNext ignores it, and finishProcessing runs for
            // each item emitted.
            getCurrentPath().let { actionPath ->
                subscribeObservable(
                    startSweepsUseCase
                        .start(actionPath, sweeps)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cast(Any::class.java),
                    { view?.finishProcessing() },
                    { onError(it) },
                )
            }
        }
    }
}
