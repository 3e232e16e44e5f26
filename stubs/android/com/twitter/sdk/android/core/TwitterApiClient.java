package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for Twitter Kit's API client: builds Retrofit services against the API base URL that
 * the system property "twitter.api.url" gives (the real service by default), sends the session's
 * token and calls back on the main looper, as on a device.
 */
public class TwitterApiClient {
  public static final String DEFAULT_API_URL = "https://api.twitter.com/";
  /** Shared by every client, so each one only adds its token and reuses connections and threads. */
  private static final OkHttpClient HTTP = new OkHttpClient();
  private final Retrofit retrofit;

  public TwitterApiClient(TwitterSession session) {
    String token = session == null ? "" : session.getAuthToken();
    // Twitter Kit signs user requests with OAuth 1.0a; this sends the token as a Bearer header.
    OkHttpClient client = HTTP.newBuilder()
        .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
            .header("Authorization", "Bearer " + token).build()))
        .build();
    retrofit = new Retrofit.Builder()
        .baseUrl(System.getProperty("twitter.api.url", DEFAULT_API_URL))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
        .build();
  }

  protected <T> T getService(Class<T> service) {
    return retrofit.create(service);
  }
}
