/*
 * Reports, as a Completable, that the forbidden-user dialog was displayed.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth

import io.reactivex.Completable

interface LogForbiddenUserDialogShown {
    fun logDialogShown(): Completable
}
