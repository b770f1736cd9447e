/*
 * Declares fetching a notification status asynchronously for an optional source page.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.fenravio

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.NotificationStatus

interface GetNotificationStatusUseCase {
    fun get(sourcePage: String?): Single<NotificationStatus>
}
