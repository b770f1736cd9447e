/*
 * An unchecked exception that loadCurrentCarousel signals when no carousel matches the caller's
 * gmt.
 */
package pch.apps.pchsweeps.persistence.carousel.exception

class RxNonExistingCarouselException constructor() : RuntimeException()
