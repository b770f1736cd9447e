/*
 * Contract for refreshing the user's cloud variables, reporting only completion or failure.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.cloud_variable

import rx.Completable

interface RefreshCloudVariablesUseCase {
    fun refreshCloudVariables(pipeSection: String?): Completable
}
