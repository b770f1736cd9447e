/*
 * Exposes a token string together with its lifespan and timestamp.
 */
package pch.apps.pchsweeps.persistence.authentication

interface AccessToken {
    val token: String

    val lifeSpan: Int

    val timeStamp: Long
}
