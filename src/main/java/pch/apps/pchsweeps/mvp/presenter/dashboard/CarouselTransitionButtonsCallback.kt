package pch.apps.pchsweeps.mvp.presenter.dashboard

/**
 * CarouselTransitionButtonsCallback — re-enables both dashboard button groups once the carousel
 * transition animation has run.
 */
internal class CarouselTransitionButtonsCallback(
    private val presenter: DashboardPresenterImpl
) : () -> Unit {
    override fun invoke() {
        val dashboard = presenter.view
        // The view may already be detached, so the safe call makes this a no-op instead of a
        // crash.
        dashboard?.setButtonsEnabled(true, true)
    }
}
