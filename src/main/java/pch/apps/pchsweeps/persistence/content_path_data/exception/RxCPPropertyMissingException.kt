/*
 * Unchecked error signalling that a content path property lookup found nothing.
 */
package pch.apps.pchsweeps.persistence.content_path_data.exception

class RxCPPropertyMissingException(message: String): RuntimeException(message)
