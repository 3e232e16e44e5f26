/*
 * Offers three actions on one message: delete it through the Twitter API, save it with
 * FavoritePreference, or hand its text to the listener. Everything the actions need travels in the
 * arguments Bundle, the message itself as JSON, so it survives recreation. The listener is either
 * passed to the factory or, failing that, taken from the context the dialog attaches to. Results
 * go back through Listener, and deletion reports the list position it was given.
 */
package com.pellavo.twitter_dm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.api.TwitterRestApiClient;
import com.pellavo.twitter_dm.model.DirectMessage;
import com.pellavo.twitter_dm.preference.FavoritePreference;
import com.pellavo.twitter_dm.view.ErrorToast;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;

/**
 * Actions on one message: delete it on the server, add it to the favourites, copy its text.
 */
public class ActionDialog extends DialogFragment {

    /**
     * Not kept in the arguments, so after recreation it comes from onAttach instead.
     */
    private Listener listener;

    public interface Listener {
        void onDeleteStarted();

        void onDeleteCompleted(int position);

        void onFavoriteCompleted();

        void onCopied(String text);
    }

    /**
     * The listener is the host activity.
     */
    public static ActionDialog newInstance(String screenName, String messageId, int position, DirectMessage directMessage) {
        ActionDialog dialog = new ActionDialog();
        Bundle args = new Bundle();
        args.putString("screen_name", screenName);
        args.putString("message_id", messageId);
        args.putInt("position", position);
        args.putString("direct_message", DirectMessage.toJson(directMessage));
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * A listener set here takes precedence over the host, because onAttach only fills the field
     * when it is null.
     */
    public static ActionDialog newInstance(String screenName, String messageId, int position, DirectMessage directMessage, Listener listener) {
        ActionDialog dialog = newInstance(screenName, messageId, position, directMessage);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (listener == null) {
            // A host that does not implement Listener makes this cast throw ClassCastException.
            listener = (Listener) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("@" + requireArguments().getString("screen_name"))
                .setItems(R.array.message_actions, (dialog, which) -> {
                    // which is the tapped row of R.array.message_actions: 0 deletes, 1 adds to
                    // favourites, and any other index copies.
                    switch (which) {
                        case 0: delete(); break;
                        case 1: favorite(); break;
                        default: copy(); break;
                    }
                })
                .create();
    }

    private DirectMessage getDirectMessage() {
        return DirectMessage.fromJson(requireArguments().getString("direct_message"));
    }

    private void delete() {
        // Listener, context and position are read now. Tapping an item dismisses the dialog, and
        // the callback can arrive after it has detached, when requireContext and requireArguments
        // would throw.
        final Listener listener = this.listener;
        final Context context = requireContext();
        final int position = requireArguments().getInt("position");
        // onDeleteStarted always comes first. onDeleteCompleted follows only on success; a failure
        // just shows a toast.
        listener.onDeleteStarted();
        new TwitterRestApiClient(TwitterCore.getInstance().getSessionManager().getActiveSession())
                .directMessage()
                .destroy(requireArguments().getString("message_id"))
                .enqueue(new Callback<Void>() {
                    @Override
                    public void success(Result<Void> result) {
                        listener.onDeleteCompleted(position);
                    }

                    @Override
                    public void failure(TwitterException exception) {
                        ErrorToast.show(context, exception);
                    }
                });
    }

    private void favorite() {
        // The message is stored locally only; no request is made.
        new FavoritePreference(requireContext()).addFavorite(getDirectMessage());
        listener.onFavoriteCompleted();
    }

    private void copy() {
        // Only the text is passed on; what to do with it is up to the listener.
        listener.onCopied(getDirectMessage().getMessageCreate().getMessageData().getText());
    }
}
