package pch.apps.pchsweeps.persistence.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * [ASAuthTokenResponse] is a Java Bean-like class that's meant to be utilized via Gson for
 * serialization and deserialization, as it's used to wrap the expected response when
 * retrieving an Authentication Token (See [ASAuthToken] for more details.)
 *
 * @param authToken - [authToken] is the actual object that holds the deserialized token.
 */
data class ASAuthTokenResponse(

  @SerializedName("auth")
  val authToken: ASAuthToken
)
