package pch.apps.pchsweeps.persistence.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * [ASAuthToken] is a Java Bean-like class that's meant to be utilized via Gson for serialization
 * and deserialization.
 *
 * @param token - [token] is the actual token retrieved for use with Auth-level requests.
 * @param expiration - [expiration] is the time/date of when the token expires.
 */
data class ASAuthToken(

  @SerializedName("token")
  val token: String = "",

  @SerializedName("expires_at")
  val expiration: String = ""
)
