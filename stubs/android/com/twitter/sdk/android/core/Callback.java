package com.twitter.sdk.android.core;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Stand-in for Twitter Kit's callback: a Retrofit callback that hands a successful answer to
 * success() and an HTTP error or a failed call to failure().
 */
public abstract class Callback<T> implements retrofit2.Callback<T> {
  public abstract void success(Result<T> result);

  public abstract void failure(TwitterException exception);

  @Override
  public final void onResponse(Call<T> call, Response<T> response) {
    if (response.isSuccessful()) {
      success(new Result<>(response.body(), response));
    } else {
      // Twitter Kit passes a TwitterApiException here instead.
      failure(new TwitterException("HTTP " + response.code(), response.code()));
    }
  }

  @Override
  public final void onFailure(Call<T> call, Throwable t) {
    failure(new TwitterException(t.toString(), 0));
  }
}
