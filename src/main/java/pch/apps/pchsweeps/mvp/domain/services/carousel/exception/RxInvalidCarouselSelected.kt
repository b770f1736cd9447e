/*
 * Unchecked exception carrying a fixed message about a carousel name not found.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel.exception

class RxInvalidCarouselSelected : RuntimeException("CarouselName not found in the json!!!")
