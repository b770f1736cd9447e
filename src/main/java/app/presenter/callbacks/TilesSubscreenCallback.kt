package app.presenter.callbacks

import pch.apps.pchsweeps.eventbus.VipDialogEventBus
import pch.apps.pchsweeps.mvp.presenter.TilesSubscreenPresenterImpl

import rx.functions.Action1

/**
 * Kinds 0 to 2 all report an init-data error; any other kind dismisses the VIP animation and
 * disables the tiles.
 */
class TilesSubscreenCallback(
    val presenter: TilesSubscreenPresenterImpl,
    val kind: Int,
    ) : Action1<Any> {
    override fun call(obj: Any) {
        when (kind) {
            0 -> {
                presenter.onInitDataError(obj as Throwable)
            }
            1 -> {
                presenter.onInitDataError(obj as Throwable)
            }
            2 -> {
                presenter.onInitDataError(obj as Throwable)
            }
            else -> {
                // The throwable is only cast here, so a non-Throwable obj still fails fast.
                val throwable = obj as Throwable
                VipDialogEventBus.getInstance().dispatchEvent(VipDialogEventBus.VipAnimationEvent.NONE, presenter.view?.javaClass?.simpleName)
                presenter.view?.setTilesEnabled(false)
            }
        }
    }
}
