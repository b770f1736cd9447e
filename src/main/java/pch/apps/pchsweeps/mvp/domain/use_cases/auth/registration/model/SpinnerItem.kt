/*
 * Pairs a spinner label with a code, which defaults to the label.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model

data class SpinnerItem(
   val displayName: String,
   val code: String = displayName
)
