/*
 * Unchecked exception whose fixed message reports wrong daily cash contest dates.
 */
package pch.apps.pchsweeps.mvp.domain.services.fenravio.exception

class InvalidDailyCashDatesException : RuntimeException("Daily Cash contest dates seem to be wrong")
