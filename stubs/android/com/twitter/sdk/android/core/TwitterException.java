package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's error: an HTTP error carries its status code (0 when the call did not
 * get an answer), which the app reads from the exception's JSON. Its cause is null, not itself,
 * so the exception serializes with Gson.
 */
public class TwitterException extends RuntimeException {
  private final int statusCode;

  public TwitterException(String message, int statusCode) {
    super(message, null);
    this.statusCode = statusCode;
  }
}
