/*
 * Declares access to cloud variables: values stored under string keys and read per user
 * credentials and flow type. Writes and clears return Completables, and reads return Singles of a
 * map or of one value. The caller picks the type that getCloudVariable yields.
 */
package pch.apps.pchsweeps.persistence.cloud_variables

import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.Completable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import java.util.HashMap

interface CloudVariablesDao {

    fun setCloudVariable(
        userCredentials: UserCredentials,
        key: String, value: String, url: String?,
        flowType: BaseLogService.CentralBusinessLocationType
    ): Completable

    fun getCloudVariables(
        userCredentials: UserCredentials,
        flowType: BaseLogService.CentralBusinessLocationType
    ): Single<HashMap<String, Any>>

    /**
     * T comes only from the caller, and nothing in this signature ties it to the stored value's
     * type.
     */
    fun <T> getCloudVariable(
        userCredentials: UserCredentials,
        key: String,
        flowType: BaseLogService.CentralBusinessLocationType
    ): Single<T>

    /**
     * This is the only method here that takes no credentials or flow type.
     */
    fun clearCloudVariables(): CompletableFromAction
    /**
     * Same parameters and result type as getCloudVariables.
     */
    fun refreshCloudVariables(
        userCredentials: UserCredentials,
        flowType: BaseLogService.CentralBusinessLocationType
    ): Single<HashMap<String, Any>>
}
