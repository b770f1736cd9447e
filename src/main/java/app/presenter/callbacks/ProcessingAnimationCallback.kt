package app.presenter.callbacks

import pch.apps.pchsweeps.mvp.domain.use_cases.anim.entries.SweepsEntryAnimInitUseCase
import pch.apps.pchsweeps.mvp.presenter.ProcessingAnimationPresenterImpl

import rx.functions.Action1

/**
 * One Action1 serves several subscriptions; kind picks how value is read, so each kind must be wired
 * to a stream emitting the matching type.
 */
class ProcessingAnimationCallback(
    val presenter: ProcessingAnimationPresenterImpl,
    val kind: Int,
) : Action1<Any> {
    override fun call(value: Any) {
        when (kind) {
            0 -> {
                val config = value as SweepsEntryAnimInitUseCase.Config
                // Non-digit characters are dropped before parsing, so "x3" gives 3; a multiplier
                // with no digits throws NumberFormatException.
                val multiplierString = config.multiplier.filter { it.isDigit() }.toInt()
                presenter.view?.animateProcessing(config.start, config.end, config.message, config.sweeps, multiplierString)
            }
            1 -> {
                val throwable = value as Throwable
                presenter.onError(throwable)
            }
            2 -> {
                val animationEnded = value as Boolean
                //check if animation ended
                if (animationEnded) {
                    presenter.view?.finishProcessing()
                } else {
                    presenter.view?.startProcessing()
                }
            }
            else -> {
                val throwable = value as Throwable
                presenter.onError(throwable)
            }
        }
    }
}
