/*
 * Forwards each user status call straight to UserStatusDAO with no extra logic, so results and
 * errors are the DAO's own.
 */
package pch.apps.pchsweeps.mvp.domain.services.user_status

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.persistence.user_status.UserStatusDAO
import pch.apps.pchsweeps.persistence.user_status.model.UnifiedIDs
import pch.apps.pchsweeps.persistence.user_status.model.UserStatus

class UserStatusServiceImpl(private val userStatusDAO: UserStatusDAO) : UserStatusService {
    override fun getUserStatus(): Single<UserStatus> = userStatusDAO.getUserActivity()
    /**
     * The status version is stored as the DAO's tracked date. getStatusVersion reads the last
     * returned tracked date and setStatusVersion writes it, so the two DAO calls must stay paired.
     */
    override fun getStatusVersion(): Single<Long> = userStatusDAO.getLastReturnedTrackedDate()
    override fun setStatusVersion(version: Long): Completable = userStatusDAO.setTrackedDate(version)

    override fun getUnifiedIds(): Single<UnifiedIDs> = userStatusDAO.getStoredUnifiedIDs()
    override fun saveUnifiedIds(unifiedIds: UnifiedIDs?): Completable = userStatusDAO.saveUnifiedIDs(unifiedIds)
}
