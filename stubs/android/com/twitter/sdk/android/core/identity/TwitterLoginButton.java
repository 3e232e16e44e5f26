/*
 * Signs in with no authorization screen and no token secret: unlike Twitter Kit, which opens an
 * OAuth flow that the activity must finish through onActivityResult, a tap here only checks a
 * preset token against the API.
 */
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Sign-in stand-in for Twitter Kit's login button: a tap signs in as the account whose access
 * token the system property "twitter.account.token" gives, by asking the API who owns the token,
 * sets the active session and calls the app's callback.
 */
public class TwitterLoginButton extends Button {
  private Callback<TwitterSession> callback;

  interface AccountService {
    @GET("1.1/account/verify_credentials.json")
    Call<Map<String, Object>> verifyCredentials();
  }

  private static class AccountClient extends TwitterApiClient {
    AccountClient(TwitterSession session) {
      super(session);
    }

    AccountService account() {
      return getService(AccountService.class);
    }
  }

  public TwitterLoginButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setText("Log in with Twitter");
    setOnClickListener(v -> signIn());
  }

  public void setCallback(Callback<TwitterSession> callback) {
    this.callback = callback;
  }

  private void signIn() {
    String token = System.getProperty("twitter.account.token", "");
    new AccountClient(new TwitterSession(token, 0, null)).account().verifyCredentials()
        .enqueue(new Callback<Map<String, Object>>() {
          @Override
          public void success(Result<Map<String, Object>> result) {
            TwitterSession session = new TwitterSession(token,
                Long.parseLong((String) result.data.get("id_str")), (String) result.data.get("screen_name"));
            TwitterCore.getInstance().getSessionManager().setActiveSession(session);
            if (callback != null) callback.success(new Result<>(session, result.response));
          }

          @Override
          public void failure(TwitterException exception) {
            if (callback != null) callback.failure(exception);
          }
        });
  }
}
