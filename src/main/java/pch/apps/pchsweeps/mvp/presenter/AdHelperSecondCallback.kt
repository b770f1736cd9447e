/*
 * Zero-argument callback with the same effect: presenter navigation to index 3.
 */
package pch.apps.pchsweeps.mvp.presenter

internal class AdHelperSecondCallback(private val presenter: MainActivityPresenterImpl) : () -> Unit {
    override fun invoke() {
        presenter.navigateToIndex(3)
    }
}
