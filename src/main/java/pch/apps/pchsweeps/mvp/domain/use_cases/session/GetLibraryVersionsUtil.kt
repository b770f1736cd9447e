package pch.apps.pchsweeps.mvp.domain.use_cases.session

import mediation.sdkinfo.StringCallable
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.SdkProperties

import rx.Single

interface GetLibraryVersionsUtil {
    /**
     * Runs when subscribed, not when called. The lookup of the mediated networks' adapter versions
     * happens inside the callable, so an exception from it reaches the subscriber as an error.
     */
    fun fetchLibraryVersions(context: PCHApp): Single<SdkProperties> {
        return Single.fromCallable(StringCallable(context, 0)).map { it as SdkProperties }
    }
}
