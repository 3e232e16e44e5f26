/*
 * Confirmation dialog for removing one favourite. The positive button deletes the message from
 * FavoritePreference and reports the position the dialog was built with; the negative button only
 * closes it.
 */
package com.pellavo.twitter_dm.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.model.DirectMessage;
import com.pellavo.twitter_dm.preference.FavoritePreference;

/**
 * Asks whether to delete a favourite; on yes it removes it and tells the listener.
 */
public class FavoriteDialog extends DialogFragment {

    /**
     * Set only by newInstance and kept in fields rather than arguments, so they belong to that
     * instance alone.
     */
    private DirectMessage directMessage;
    private int position;
    private Listener listener;

    public interface Listener {
        void onFavoriteDeleted(int position);
    }

    public static FavoriteDialog newInstance(DirectMessage directMessage, int position, Listener listener) {
        FavoriteDialog dialog = new FavoriteDialog();
        dialog.directMessage = directMessage;
        dialog.position = position;
        dialog.listener = listener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.delete_favorite)
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    new FavoritePreference(requireContext()).removeFavorite(directMessage);
                    // The removal comes before the callback, so the listener sees the stored
                    // favourites already updated.
                    listener.onFavoriteDeleted(position);
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
