/*
 * Contract that reports an install event from two nullable version strings and sessionRid.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session

import io.reactivex.Completable

interface TrackInstallEventUseCase {
    fun trackInstallEvent(previousVersionString: String?, currentVersionString: String?, sessionRid: String): Completable
}
