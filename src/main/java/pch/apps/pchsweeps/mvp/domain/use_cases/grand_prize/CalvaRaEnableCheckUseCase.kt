/*
 * Contract for a single Boolean check on whether the feature is enabled.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single

interface CalvaRaEnableCheckUseCase {
    fun get(): Single<Boolean>
}
