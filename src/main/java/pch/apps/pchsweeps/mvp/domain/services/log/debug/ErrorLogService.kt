/*
 * Declares how an error description, tagged with a location type, is reported as a deferred
 * Completable.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.debug

import io.reactivex.internal.operators.completable.CompletableFromAction

import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService

interface ErrorLogService {
    fun logError(errorDescription: String, cbl: BaseLogService.CentralBusinessLocationType): CompletableFromAction
}
