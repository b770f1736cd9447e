/*
 * Declares forcing a carousel update for an optional content path as a Completable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.carousel

import io.reactivex.Completable

interface ForceUpdateCarouselUseCase {
    fun forceUpdate(contentPath: String?): Completable
}
