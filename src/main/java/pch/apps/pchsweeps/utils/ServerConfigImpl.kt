package pch.apps.pchsweeps.utils

import io.reactivex.Single

/**
 * Implementation of [ServerConfig]: the server flag stored in [AppPref] picks the server, and
 * production (300) is used while none is stored.
 */
class ServerConfigImpl(@JvmField val appPref: AppPref) : ServerConfig {

    override fun pickServerAsync(): Single<Int> = Single.fromCallable {
        val flag = appPref.getServerFlag()
        if (flag > 0) flag else PROD
    }

    companion object {
        const val PROD = 300
    }
}
