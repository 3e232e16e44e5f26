/*
 * Follows the same flow as the Snackbar version but shows a Toast, so only a Context is needed: it
 * serializes the exception with Gson, reads it back as a TwitterError and picks a message or the
 * login screen by its code.
 */
package com.pellavo.twitter_dm.view;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pellavo.twitter_dm.LoginActivity;
import com.pellavo.twitter_dm.model.TwitterError;
import com.twitter.sdk.android.core.TwitterException;

public class ErrorToast {
  public static void show(Context context, TwitterException e) {
    // A null context also skips the 401 login redirect, since startActivity needs the context.
    if (context == null) {
      return;
    }
    String errorString;
    try {
      errorString = new Gson().toJson(e);
    } catch (StackOverflowError stackError) {
      Toast.makeText(context, "Stack Overflow Error", Toast.LENGTH_SHORT).show();
      return;
    }
    TwitterError error = TwitterError.fromJson(errorString);
    switch (error.getCode()) {
      case 429: // APIリクエスト数超過
        Toast.makeText(context, "Api Limit: " + error.getCode(), Toast.LENGTH_SHORT).show();
        break;
      case 401: // トークン切れ
        context.startActivity(LoginActivity.createIntent(context));
        break;
      default:
        Toast.makeText(context, "Error: " + error.getCode(), Toast.LENGTH_SHORT).show();
        break;
    }
  }
}
