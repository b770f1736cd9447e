/*
 * Contract that takes a path name and emits one CalvaRaLinksConfig through a Single.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaLinksConfig

interface CalvaRaGetRulesConfigUseCase {
    fun get(pathName: String): Single<CalvaRaLinksConfig>
}
