/*
 * Contract for storing and reading a per-user install-event flag and for sending a named email
 * event, each returned as a deferred Rx type.
 */
package pch.apps.pchsweeps.persistence.email

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials

interface EmailEventsDAO {

    fun setInstallEventFlag(userCredentials: UserCredentials): Completable

    fun getInstallEventFlag(userCredentials: UserCredentials): Single<Boolean>

    fun sendEvent(eventName: String): Completable

}
