package pch.apps.pchsweeps.mvp.presenter.dashboard

import io.reactivex.functions.Consumer

/**
 * Handles the grand prize bonus wrapper:
 *   - full refresh: hands the wrapper's item to the action path helper
 *   - otherwise: hands over the item with the wrapper's path, only if that path is non-empty
 */
class CalvaRaBonusConsumer(
    private val presenter: DashboardPresenterImpl,
    private val fullRefresh: Boolean
) : Consumer<DashboardPresenterImpl.CalvaRaBonusWrapper> {

    override fun accept(wrapper: DashboardPresenterImpl.CalvaRaBonusWrapper) {
        // A full refresh ignores the wrapper's path; otherwise an empty path means no action is
        // taken at all.
        if (fullRefresh) {
            presenter.actionPathHelper.openWithOptions(wrapper.adBonusPath, presenter, false, false)
        } else if (wrapper.pendingBonusPath.length > 0) {
            presenter.actionPathHelper.openDashboardLink(wrapper.adBonusPath, wrapper.pendingBonusPath, presenter)
        }
    }
}
