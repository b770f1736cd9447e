/*
 * Contract for fetching the user status from the server and for storing unified IDs and a tracked
 * date locally. Each method returns a concrete RxJava source, so no work happens until it is
 * subscribed. The remote call is exposed as a mapping from the raw HTTP response to a parsed
 * UserStatus.
 */
package pch.apps.pchsweeps.persistence.user_status

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import okhttp3.ResponseBody
import pch.apps.pchsweeps.persistence.user_status.model.UnifiedIDs
import pch.apps.pchsweeps.persistence.user_status.model.UserStatus
import retrofit2.Response

interface UserStatusDAO {
    fun getUserActivity(): SingleMap<Response<ResponseBody>, UserStatus>
    fun getStoredUnifiedIDs(): SingleFromCallable<UnifiedIDs>
    fun saveUnifiedIDs(unifiedIDs: UnifiedIDs?): CompletableFromCallable
    fun getLastReturnedTrackedDate(): SingleFromCallable<Long>
    fun setTrackedDate(trackedDate: Long): CompletableFromAction
}
