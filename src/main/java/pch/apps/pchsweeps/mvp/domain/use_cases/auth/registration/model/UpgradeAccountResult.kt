/*
 * Reports an account upgrade outcome and password validity, with an optional error list that
 * defaults to null.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model

import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.Error

data class UpgradeAccountResult(
   val isSuccessful: Boolean,
   val isPasswordValid: Boolean,
   val errorList: List<Error>? = null
)
