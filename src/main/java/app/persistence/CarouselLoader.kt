/*
 * Returns cached carousel data from the DAO, used as a Callable, but only when the cached gmt
 * equals the user's credentials' gmt. On a mismatch, case 0 returns an empty string and every
 * other case throws RxNonExistingCarouselException.
 */
package app.persistence

import java.util.concurrent.Callable

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.persistence.carousel.CarouselDAOImpl
import pch.apps.pchsweeps.persistence.carousel.exception.RxNonExistingCarouselException

class CarouselLoader(private val carouselDao: CarouselDAOImpl, private val userCredentials: UserCredentials,
                     private val caseIndex : Int) : Callable<Any?> {

    @Throws(Exception::class)
    override fun call(): Any? {

        return when(caseIndex) {

            0 -> {
                // If mRecentFinished is null, gmt?.gmt is null and matches only a null credentials
                // gmt, which returns null.
                val gmt = carouselDao.mRecentFinished
                // Cached value only counts when its gmt matches the user's credentials
                if (gmt?.gmt == userCredentials.gmt) {
                    carouselDao.mRecentFinished?.data
                } else ""
            }
            else -> {
                // A null currentCarousel gives a null gmt, so this throws unless the credentials'
                // gmt is null too.
                if (carouselDao.currentCarousel?.gmt != userCredentials.gmt) {
                    throw RxNonExistingCarouselException()
                } else {

                    carouselDao.currentCarousel?.data
                }
            }
        }
    }
}
