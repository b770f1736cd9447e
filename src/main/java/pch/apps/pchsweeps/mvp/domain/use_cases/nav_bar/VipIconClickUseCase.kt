/*
 * Use-case contract for a VIP icon click, streaming string pairs for the current content path.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar

import android.util.Pair
import rx.Observable

/**
 * Use Cases Layer
 */
interface VipIconClickUseCase {
    fun onClickEvent(currentContentPath: String?): Observable<Pair<String, String>>
}
