/*
 * Declares RxJava 2 access to the stored user status, a numeric status version and the unified
 * IDs. Saving accepts null unified IDs.
 */
package pch.apps.pchsweeps.mvp.domain.services.user_status

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.persistence.user_status.model.UnifiedIDs
import pch.apps.pchsweeps.persistence.user_status.model.UserStatus

interface UserStatusService {
    fun getUserStatus(): Single<UserStatus>
    fun getStatusVersion(): Single<Long>
    fun setStatusVersion(version: Long): Completable

    fun getUnifiedIds(): Single<UnifiedIDs>
    fun saveUnifiedIds(unifiedIds: UnifiedIDs?): Completable
}
