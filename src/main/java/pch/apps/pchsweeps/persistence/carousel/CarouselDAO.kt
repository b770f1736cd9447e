/*
 * Declares the store for carousel state kept per gmt: a testing-mode flag, the current carousel
 * and a recently finished value. Every read and write comes back as an Rx source that does its
 * work only when it is subscribed.
 */
package pch.apps.pchsweeps.persistence.carousel

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials

interface CarouselDAO {
    /**
     * A carousel entry in which both the id and the number may be null.
     */
    interface CurrentCarousel {
        val carouselId: String?
        val number: Int?
    }

    /**
     * Takes a bare gmt string, where the carousel methods take UserCredentials.
     */
    fun isTestingMode(gmt: String): SingleFromCallable<Boolean>
    fun setTestingMode(gmt: String, enable: Boolean): CompletableFromAction

    fun setCurrentCarousel(
        userCredentials: UserCredentials,
        carouselId: String?,
        number: Int?
    ): CompletableFromAction

    fun getRecentFinished(userCredentials: UserCredentials): SingleFromCallable<String>
    fun loadCurrentCarousel(userCredentials: UserCredentials): SingleFromCallable<CurrentCarousel>
    fun setRecentFinished(cp: String, userCredentials: UserCredentials): CompletableFromAction
}
