/*
 * Shows a Twitter Kit login button. A successful login opens MainActivity and closes this screen;
 * a failed one shows the error in a toast.
 */
package com.pellavo.twitter_dm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellavo.twitter_dm.view.ErrorToast;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

/**
 * Sign-in screen; a signed-in user goes on to MainActivity.
 */
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.twitter_login_button) TwitterLoginButton twitterLoginButton;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come after setContentView, since ButterKnife looks up the button in the
        // view just set.
        ButterKnife.bind(this);

        twitterLoginButton.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                // finish() removes the login screen so that Back from MainActivity does not return
                // to it.
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void failure(TwitterException exception) {
                // The user stays on this screen and can tap the button again.
                ErrorToast.show(LoginActivity.this, exception);
            }
        });
    }
}
