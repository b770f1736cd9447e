/*
 * Holds an access token response that Gson fills from the expires_in, access_token and token_type
 * JSON keys. It also keeps a local timestamp that callers set afterwards through setTimeStamp.
 */
package pch.apps.pchsweeps.mvp.model.access_token;

import com.google.gson.annotations.SerializedName;

import pch.apps.pchsweeps.persistence.authentication.AccessToken;

/**
 * Container for information retrieved when an access token is requested
 */

public class AccessTokenResponse implements AccessToken {
  @SerializedName("expires_in")
  private int lifeSpan;

  @SerializedName("access_token")
  private String token;

  @SerializedName("token_type")
  private String tokenType;

  /**
   * Starts at -1 until setTimeStamp stores a value; Gson keeps this initializer because the class
   * has a no-argument constructor.
   */
  private long timeStamp = -1;

  @Override
  public int getLifeSpan() {
    return this.lifeSpan;
  }

  @Override
  public long getTimeStamp() {
    return this.timeStamp;
  }

  @Override
  public String getToken() {
    return this.token;
  }

  public String getTokenType() {
    return this.tokenType;
  }

  public void setTimeStamp(long timeStamp) {
    this.timeStamp = timeStamp;
  }
}
