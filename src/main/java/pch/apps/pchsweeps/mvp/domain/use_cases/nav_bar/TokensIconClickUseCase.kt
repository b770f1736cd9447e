/*
 * Use-case contract for a tokens icon click that yields a boolean.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar

import io.reactivex.Single

/**
 * Use Cases Layer
 */
interface TokensIconClickUseCase {
    fun onClickEvent(): Single<Boolean>
}
