package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's session (Twitter Kit is not served): the signed-in user's id, screen
 * name and access token.
 */
public class TwitterSession {
  private final String authToken;
  private final long userId;
  private final String userName;

  public TwitterSession(String authToken, long userId, String userName) {
    this.authToken = authToken;
    this.userId = userId;
    this.userName = userName;
  }

  /**
   * Twitter Kit returns a TwitterAuthToken holding token and secret, not a String.
   */
  public String getAuthToken() {
    return authToken;
  }

  public long getUserId() {
    return userId;
  }

  public String getUserName() {
    return userName;
  }
}
