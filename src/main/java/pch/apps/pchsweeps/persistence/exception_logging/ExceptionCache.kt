/*
 * Declares an empty contract with no members to implement.
 */
package pch.apps.pchsweeps.persistence.exception_logging

interface ExceptionCache {

}
