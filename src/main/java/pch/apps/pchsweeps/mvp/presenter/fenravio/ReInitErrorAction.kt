package pch.apps.pchsweeps.mvp.presenter.fenravio

/**
 * OK action of the error dialog DailyCashResultConsumer shows when the restore (reInit) stream fails: hands the
 * original failure to the presenter's error path, which logs a DISMISS tap and closes the screen.
 */
class ReInitErrorAction(
    private val presenter: DailyCashPresenterImpl,
    private val error: Throwable
) : () -> Unit {

    override fun invoke() {
        presenter.showError(error)
    }
}
