/*
 * Handles error emissions for the tiles subscreen presenter. Kinds 0 to 2 all pass the Throwable
 * to onInitDataError. Any other kind dispatches a NONE VIP animation event tagged with the view's
 * class name and disables the tiles, without using the throwable further.
 */
package app.presenter.callbacks

import pch.apps.pchsweeps.eventbus.VipDialogEventBus
import pch.apps.pchsweeps.mvp.presenter.TilesSubscreenPresenterImpl

import rx.functions.Action1

class TilesSubscreenCallback(
    val presenter: TilesSubscreenPresenterImpl,
    val kind: Int,
    ) : Action1<Any> {
    override fun call(value: Any) {
        when (kind) {
            0 -> {
                presenter.onInitDataError(value as Throwable)
            }
            1 -> {
                presenter.onInitDataError(value as Throwable)
            }
            2 -> {
                presenter.onInitDataError(value as Throwable)
            }
            else -> {
                // The throwable is only cast here, so a non-Throwable value still fails fast.
                val throwable = value as Throwable
                // When no view is attached, the event's tag is null and the following call does
                // nothing.
                VipDialogEventBus.getInstance().dispatchEvent(VipDialogEventBus.VipAnimationEvent.NONE, presenter.view?.javaClass?.simpleName)
                presenter.view?.setTilesEnabled(false)
            }
        }
    }
}
