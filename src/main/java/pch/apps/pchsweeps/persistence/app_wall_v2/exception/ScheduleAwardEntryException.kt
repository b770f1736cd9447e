/*
 * Unchecked exception that carries no message or cause, so callers need not declare it.
 */
package pch.apps.pchsweeps.persistence.app_wall_v2.exception

class ScheduleAwardEntryException : RuntimeException()
