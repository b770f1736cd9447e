/*
 * Unchecked error raised when available offers cannot cover all entries.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.exception

class MissingOffersException : RuntimeException("There is not enough offers to achieve all the entries")
