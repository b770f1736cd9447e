/*
 * Contract for fetching an ad token and a sweeps check for a GMT value, both as RxJava Singles.
 */
package pch.apps.pchsweeps.mvp.domain.services.ads

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.model.sweeps.LiquidSweepsCheckResponse

interface AppNexusParamsService{
    fun getAppNexusToken(): Single<String>
    fun getLiquidSweepsCheck(gmt: String): Single<LiquidSweepsCheckResponse>
}
