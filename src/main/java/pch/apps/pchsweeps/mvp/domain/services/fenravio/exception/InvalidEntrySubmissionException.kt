/*
 * Unchecked exception whose fixed message reports an entry already granted.
 */
package pch.apps.pchsweeps.mvp.domain.services.fenravio.exception

class InvalidEntrySubmissionException : RuntimeException("Entry already granted")
