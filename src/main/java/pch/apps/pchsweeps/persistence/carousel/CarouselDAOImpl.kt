/*
 * Keeps carousel state in memory behind the CarouselDAO contract. Each value is wrapped in GmtData
 * together with the gmt it was written under. A read returns the value only when the caller's gmt
 * matches, so any other gmt sees a miss. The setters assign a field only when their Completable
 * runs, so a read sees a write only if that write was subscribed first.
 */
package pch.apps.pchsweeps.persistence.carousel

import com.google.gson.Gson
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.persistence.cache.GmtData
import pch.apps.pchsweeps.persistence.carousel.exception.RxNonExistingCarouselException
import pch.apps.pchsweeps.utils.AppPref

class CarouselDAOImpl constructor(
    private val mAppPref: AppPref,
    mGson: Gson,
    private val mMyTrueTime: MyTrueTime
) : CarouselDAO {

    /**
     * A plain value holder stored as the current carousel.
     */
    class CurrentCarouselImpl constructor(
        override val carouselId: String?,
        override val number: Int?
    ) : CarouselDAO.CurrentCarousel

    /**
     * This is null until setCurrentCarousel stores a non-empty id. Only one carousel is kept at a
     * time, for whichever gmt wrote it last.
     */
    var currentCarousel: GmtData<CarouselDAO.CurrentCarousel>? = null
    /**
     * This is a single slot. Setting it for one gmt drops the flag stored for any other gmt.
     */
    var mTestingMode: GmtData<Boolean>? = null
    var mRecentFinished: GmtData<String>? = null

    override fun isTestingMode(gmt: String): SingleFromCallable<Boolean> {
        return SingleFromCallable {
            gmt.let {
                // A cached flag is reused only if it is valid for this gmt; any other gmt gets
                // false, as setTestingMode keeps the flag in memory only.
                if (mTestingMode?.gmt == gmt) {
                    return@SingleFromCallable mTestingMode?.data ?: false
                } else {
                    return@SingleFromCallable false
                }
            }
        }
    }

    override fun setTestingMode(gmt: String, enable: Boolean): CompletableFromAction {
        return CompletableFromAction {
            // Replaces the earlier value whatever gmt it was stored under.
            mTestingMode = GmtData(gmt, enable)
        }
    }

    override fun setCurrentCarousel(
        userCredentials: UserCredentials,
        carouselId: String?,
        number: Int?
    ): CompletableFromAction {
        return CompletableFromAction {
            // an empty or missing id clears the cached carousel
            currentCarousel = if (!carouselId.isNullOrEmpty()) {
                GmtData<CarouselDAO.CurrentCarousel>(
                    userCredentials.gmt,
                    CurrentCarouselImpl(carouselId, number)
                )
            } else {
                null
            }
        }
    }

    override fun getRecentFinished(userCredentials: UserCredentials): SingleFromCallable<String> {
        return SingleFromCallable<String> {
            // A miss gives "", as setRecentFinished keeps the path in memory only, so the result
            // is never null.
            if (mRecentFinished?.gmt == userCredentials.gmt) {
                return@SingleFromCallable mRecentFinished?.data ?: ""
            } else {
                return@SingleFromCallable ""
            }
        }
    }

    override fun loadCurrentCarousel(userCredentials: UserCredentials): SingleFromCallable<CarouselDAO.CurrentCarousel> {
        return SingleFromCallable<CarouselDAO.CurrentCarousel> {
            // Example: a carousel stored under gmt "A" loads for gmt "A", but gmt "B" gets the
            // exception. A throw inside the callable reaches subscribers as onError, not as a
            // thrown call.
            if (currentCarousel?.gmt == userCredentials.gmt) {
                // The elvis covers null data, so a null value never reaches a subscriber as a
                // success.
                return@SingleFromCallable currentCarousel?.data ?: throw RxNonExistingCarouselException()
            }
            throw RxNonExistingCarouselException()
        }
    }

    override fun setRecentFinished(cp: String, userCredentials: UserCredentials): CompletableFromAction {
        return CompletableFromAction {
            // Overwrites the single stored value, including one saved under another gmt.
            mRecentFinished = GmtData(userCredentials.gmt, cp)
        }
    }
}
