/*
 * Binds LoginActivity's twitterLoginButton field to the twitter_login_button view and throws if
 * the layout lacks that view. unbind nulls the field and throws when it is called a second time.
 */
package com.pellavo.twitter_dm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.twitterLoginButton = Utils.findRequiredViewAsType(source, R.id.twitter_login_button, "field 'twitterLoginButton'", TwitterLoginButton.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twitterLoginButton = null;
  }
}
