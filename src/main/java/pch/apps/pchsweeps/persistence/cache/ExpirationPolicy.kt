/*
 * Policies that decide the expiry time ExpiryGmtDataBuilder gives to cached data.
 */
package pch.apps.pchsweeps.persistence.cache

enum class ExpirationPolicy {
  NEVER, MIDNIGHT
}
