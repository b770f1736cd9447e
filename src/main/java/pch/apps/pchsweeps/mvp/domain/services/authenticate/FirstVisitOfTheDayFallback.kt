/*
 * An error fallback that ignores the Throwable and instead returns the result of saving the
 * first-visit-of-the-day cache for userId.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import io.reactivex.Single

private class FirstVisitOfTheDayFallback(
    private val userId: String,
    private val sessionService: SessionServiceImpl
) : Function1<Throwable, Single<Boolean>> {

    override fun invoke(it: Throwable): Single<Boolean> {
        return sessionService.userDetailsDAO.saveFirstVisitOfTheDayCache(userId)
    }
}
