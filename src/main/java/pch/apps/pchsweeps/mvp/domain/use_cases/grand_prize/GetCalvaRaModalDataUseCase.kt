/*
 * Declares two ways to obtain CalvaRaInfo, each as a single-value Single.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaInfo

interface GetCalvaRaModalDataUseCase {
    fun fetchModalData(): Single<CalvaRaInfo>
    fun getData(): Single<CalvaRaInfo>
}
