/*
 * Exception with a fixed message for a failed AdvertisingIdClient lookup.
 */
package pch.apps.pchsweeps.utils.exception

class AdvertisingIdClientException : Exception("Error trying to get AdvertisingIdClient information!")
