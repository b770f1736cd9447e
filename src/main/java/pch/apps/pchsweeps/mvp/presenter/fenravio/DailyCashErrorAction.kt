package pch.apps.pchsweeps.mvp.presenter.fenravio

/**
 * OK action of the error dialog DailyCashResultConsumer shows when one of its streams fails: hands the
 * original failure to the presenter's error path, which logs a DISMISS tap and closes the screen. The
 * consumer names it after the stream: the restore (reInit), the first fetch (initDailyCash) or the entry
 * submit (onEnterSweep).
 */
class DailyCashErrorAction(
    private val presenter: DailyCashPresenterImpl,
    private val error: Throwable
) : () -> Unit {
    override fun invoke() {
        presenter.showError(error)
    }
}

typealias ReInitErrorAction = DailyCashErrorAction
typealias InitDailyCashErrorAction = DailyCashErrorAction
typealias EnterSweepErrorAction = DailyCashErrorAction
