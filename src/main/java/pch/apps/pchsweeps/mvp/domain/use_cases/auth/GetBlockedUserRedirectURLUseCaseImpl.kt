/*
 * Resolves the redirect URL for a blocked user. It loads the app load manager through the session
 * and app data services, using the given content path. It then reads the configured mobile URL, or
 * a fixed default when none is set.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth

import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

internal class GetBlockedUserRedirectURLUseCaseImpl(
    private val appDataService: AppDataService,
    private val sessionService: SessionService
) : GetBlockedUserRedirectURLUseCase, AppLoadManagerUtil {

    override fun getRedirectURL(businessLocationStringID: String?): Single<String> {
        // Single.fromObservable needs its source to emit exactly one item; an empty or multi-item
        // source makes this Single fail.
        return Single.fromObservable(
            getAppLoadManagerObservable(
                sessionService,
                appDataService,
                false,
                false,
                currentContentPath = businessLocationStringID
            )
        ).map { appLoadManager: AppLoadManager ->
            // Fall back to the default mobile site when no URL is configured
            appLoadManager.v26Config?._general?.pchMobileUrl ?: "https://www.company.example"
        }
    }
}
