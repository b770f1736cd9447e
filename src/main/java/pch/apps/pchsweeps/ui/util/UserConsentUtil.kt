/*
 * Declares one callback with no arguments and no result, for an implementer to act on.
 */
package pch.apps.pchsweeps.ui.util

interface UserConsentUtil {
    fun acceptConsent()
}
