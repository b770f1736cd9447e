/*
 * Passes a carousel path through unchanged, first writing newValue through the DAO's
 * setRecentFinished when that is asked for.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.Single

// CarouselServiceImpl.internalGetRecentFinishedCP
internal class RecentFinishedCpMapper(
        private val shouldReadDao: Boolean,
        private val service: CarouselServiceImpl,
        private val userCredentials: UserCredentials
) : (String) -> Single<String> {
    override fun invoke(path: String): Single<String> {
        val newValue = ""
        return when {
            // The write happens only for a non-empty path with shouldReadDao set. toSingle emits
            // the path after the Completable finishes, so a failed write fails the result.
            path.isNotEmpty() && shouldReadDao -> service.mCarouselDAO.setRecentFinished(newValue, userCredentials).toSingle { path }.toV1Single2()
            else -> Single.just(path)
        }
    }
}
