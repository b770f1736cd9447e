package pch.apps.pchsweeps.mvp.presenter

internal object PromoDeepLinkErrorIgnorer : (Throwable?) -> Boolean {
    /**
     * Null is accepted, so callers may pass a missing error.
     */
    override fun invoke(t: Throwable?): Boolean = true // the error is ignored
}
