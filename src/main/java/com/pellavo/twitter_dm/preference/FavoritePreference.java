/*
 * Each add or remove reads a copy of the stored string set, changes it and writes the whole set
 * back to the private "favorite" file.
 */
package com.pellavo.twitter_dm.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellavo.twitter_dm.model.DirectMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * The favourite messages, kept as JSON strings in SharedPreferences.
 */
public class FavoritePreference {
    private static final String KEY_FAVORITES = "favorites";
    private SharedPreferences preferences;

    public FavoritePreference(Context context) {
        preferences = context.getSharedPreferences("favorite", Context.MODE_PRIVATE);
    }

    public Set<String> getFavorites() {
        // The set returned by getStringSet must not be modified, so callers get a fresh copy they
        // may edit; when nothing is saved, the copy is empty.
        return new HashSet<>(preferences.getStringSet(KEY_FAVORITES, new HashSet<>()));
    }

    public void addFavorite(DirectMessage directMessage) {
        Set<String> favorites = getFavorites();
        // A message whose JSON exactly matches a saved entry is stored only once, since the set
        // drops duplicates.
        favorites.add(DirectMessage.toJson(directMessage));
        preferences.edit().putStringSet(KEY_FAVORITES, favorites).apply();
    }

    /**
     * Removes the saved message with the same id.
     */
    public void removeFavorite(DirectMessage directMessage) {
        Set<String> favorites = getFavorites();
        // Every saved entry whose id equals this message's id is dropped, so copies with different
        // JSON go together.
        favorites.removeIf(json -> DirectMessage.fromJson(json).getId().equals(directMessage.getId()));
        preferences.edit().putStringSet(KEY_FAVORITES, favorites).apply();
    }
}
