/*
 * Zero-argument callback that asks the presenter to navigate to index 3.
 */
package pch.apps.pchsweeps.mvp.presenter

internal class AdHelperCallback(private val presenter: MainActivityPresenterImpl) : () -> Unit {
    override fun invoke() {
        presenter.navigateToIndex(3)
    }
}
