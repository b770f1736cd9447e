package pch.apps.pchsweeps.mvp.domain.use_cases.session

import pch.apps.pchsweeps.PCHApp

import rx.Single

interface GetLibraryVersionsUtil {
    /**
     * Runs when subscribed, not when called. Each of the three lookups happens inside the
     * callable, so an exception from any one reaches the subscriber as an error.
     */
    fun fetchLibraryVersions(context: PCHApp): Single<Map<String, String?>> {
        return Single.fromCallable {
            val virtualMachineLib = getVmVersion()
            val googlePlayServicesLib = getGooglePlayServicesVersion(context)
            val autoAppOpenLib = getAutoAppOpenVersion(context.packageName)

            // Each map key is the client's DEFAULT_CATEGORY constant, so callers look versions up
            // by those constants. A value may be null.
            mapOf(
                VirtualMachineClient.DEFAULT_CATEGORY to virtualMachineLib,
                GooglePlayServicesClient.DEFAULT_CATEGORY to googlePlayServicesLib,
                AutoClient.DEFAULT_CATEGORY to autoAppOpenLib
            )
        }
    }
}
