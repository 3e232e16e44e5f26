/*
 * Profile card for one screen name. It inflates dialog_profile, binds its views, starts a
 * users/show lookup and returns the dialog at once. The views fill in when the answer arrives: the
 * name, "@" plus the screen name, and the icon. The icon is loaded by Picasso from a larger image
 * URL, or set to a gray fill when the user has none. A failed lookup leaves the card empty and
 * shows a toast.
 */
package com.pellavo.twitter_dm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.api.TwitterRestApiClient;
import com.pellavo.twitter_dm.model.Users;
import com.pellavo.twitter_dm.util.StringUtils;
import com.pellavo.twitter_dm.view.ErrorToast;
import com.squareup.picasso.Picasso;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Shows a user's name, screen name and icon, fetched by screen name.
 */
public class ProfileDialog extends DialogFragment {

    @BindView(R.id.dialog_profile_icon_imageview) CircleImageView iconImageView;
    @BindView(R.id.dialog_profile_name) TextView nameTextView;
    @BindView(R.id.dialog_profile_id) TextView idTextView;

    public static ProfileDialog newInstance(String screenName) {
        ProfileDialog dialog = new ProfileDialog();
        Bundle args = new Bundle();
        args.putString("screen_name", screenName);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read once into a final so the callbacks can use it without calling requireContext later.
        final Context context = requireContext();
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_profile, null);
        // Binds the fields to this inflated view rather than to an activity layout.
        ButterKnife.bind(this, view);
        new TwitterRestApiClient(TwitterCore.getInstance().getSessionManager().getActiveSession())
                .users()
                .showByScreenName(requireArguments().getString("screen_name"))
                .enqueue(new Callback<Users>() {
                    @Override
                    public void success(Result<Users> result) {
                        Users user = result.data;
                        nameTextView.setText(user.getName());
                        idTextView.setText("@" + user.getScreenName());
                        // An empty URL gets the gray color directly, without a Picasso load.
                        if (user.getProfileImageUrl().isEmpty()) {
                            iconImageView.setImageResource(android.R.color.darker_gray);
                        } else {
                            // noFade shows the loaded image without a cross-fade from the
                            // placeholder.
                            Picasso.with(context).load(StringUtils.biggerProfileImageUrl(user.getProfileImageUrl()))
                                    .placeholder(ContextCompat.getDrawable(context, android.R.color.darker_gray))
                                    .noFade()
                                    .into(iconImageView);
                        }
                    }

                    @Override
                    public void failure(TwitterException exception) {
                        ErrorToast.show(context, exception);
                    }
                });
        // Returned before the lookup ends; the callback writes into the views already inside this
        // dialog.
        return new AlertDialog.Builder(context).setView(view).create();
    }
}
