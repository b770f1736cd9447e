package pch.apps.pchsweeps.mvp.view.authentication

import java.util.ArrayList

/**
 * Shared by the registration screens; implementations toggle the submit button, loading state and
 * error display.
 */
interface BaseAuthenticationView {
    fun setButtonEnabled(enable: Boolean)
    /**
     * A null message is allowed, so implementations must handle a missing error text.
     */
    fun showError(errorMessage: String?)
    fun showSuggestions(suggestions: List<FormError>)
    fun setLoading(isLoading: Boolean)
    fun showPasswordError()
    /** The upgrade succeeded (the only callers are the success paths): the dashboard reloads; the full registration form also completes. */
    fun showNetworkError()

}
