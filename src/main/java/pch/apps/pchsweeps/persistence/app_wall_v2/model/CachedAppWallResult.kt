/*
 * Holds an optional app wall result and a timestamp, defaulting to null and -1.
 */
package pch.apps.pchsweeps.persistence.app_wall_v2.model

class CachedAppWallResult(val appWallResult: AppWallResult? = null, val timeStamp: Long = -1)
