/*
 * Turns a TwitterException into a short Snackbar on the given container view, or opens the login
 * screen when the error code is 401. The exception is serialized with Gson and read back as a
 * TwitterError so that its code can be switched on.
 */
package com.pellavo.twitter_dm.view;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.pellavo.twitter_dm.LoginActivity;
import com.pellavo.twitter_dm.model.TwitterError;
import com.twitter.sdk.android.core.TwitterException;

public class ErrorSnackbar {
  public static void show(Context context, final View containerView, TwitterException e) {
    // Without a view there is nowhere to anchor a Snackbar, so nothing is shown and the 401 login
    // redirect is skipped as well.
    if (containerView == null) {
      return;
    }
    String errorString;
    // Serializing the whole exception can recurse until the stack runs out; in that case a fixed
    // message is shown and there is no code.
    try {
      errorString = new Gson().toJson(e);
    } catch (StackOverflowError stackError) {
      Snackbar.make(containerView, "Stack Overflow Error", Snackbar.LENGTH_SHORT).show();
      return;
    }
    TwitterError error = TwitterError.fromJson(errorString);
    switch (error.getCode()) {
      case 429: // APIリクエスト数超過
        Snackbar.make(containerView, "Api Limit: " + error.getCode(), Snackbar.LENGTH_SHORT)
            .show();
        break;
      case 401: // トークン切れ
        context.startActivity(LoginActivity.createIntent(context));
        break;
      default:
        Snackbar.make(containerView, "Error: " + error.getCode(), Snackbar.LENGTH_SHORT).show();
        break;
    }
  }
}
