package pch.apps.pchsweeps.mvp.presenter

/**
 * Swallows any error and returns true in its place.
 */
private object MixpanelStartedErrorHandler : (Any) -> Any {
    override fun invoke(error: Any): Any {
        error as Throwable
        // Any error is treated as handled.
        return true
    }
}
