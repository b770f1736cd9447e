package pch.apps.pchsweeps.mvp.view.authentication

import java.util.ArrayList

/**
 * Shared by the registration screens; implementations toggle the submit button, loading state and
 * error display.
 */
interface BaseAuthenticationView {
    fun setButtonEnabled(enable: Boolean)
    /**
     * The form is done (its callers are the form's ready and success paths): the dialog completes; a first of two
     * steps hands [errorMessage], the password, on. A null message is allowed, so implementations must handle it.
     */
    fun showError(errorMessage: String?)
    fun showSuggestions(suggestions: List<FormError>)
    fun setLoading(isLoading: Boolean)
    fun showPasswordError()
    /** The upgrade succeeded (the only callers are the success paths): the dashboard reloads; the full registration form also completes. */
    fun showNetworkError()

}
