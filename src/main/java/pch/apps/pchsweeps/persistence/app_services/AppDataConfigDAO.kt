package pch.apps.pchsweeps.persistence.app_services

import io.reactivex.Single
import pch.apps.pchsweeps.persistence.app_services.model.ConfigResponse

/**
 *
 * This class provides the app data config
 *
 */
interface AppDataConfigDAO {

    /**
     * Retrieves the app data config
     */
    fun getAppDataConfig(): Single<ConfigResponse>
}
