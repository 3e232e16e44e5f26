/*
 * Static Gson helpers that turn a list of direct messages into a JSON array string and back,
 * either as untyped objects or as DirectMessage instances.
 */
package com.pellavo.twitter_dm.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class DirectMessages {
    private List<DirectMessage> directMessages;

    public DirectMessages() {
    }

    public static String toJson(@NonNull List<DirectMessage> directMessages) {
        return new Gson().toJson(directMessages);
    }

    /**
     * Each JSON object becomes a Gson map rather than a DirectMessage, which is why the fragments
     * convert rows with DirectMessage.fromObject.
     */
    public static List<Object> fromJson(@NonNull String directMessagesJson) {
        // The anonymous TypeToken subclass keeps the generic list type that erasure would
        // otherwise lose.
        Type type = new TypeToken<List<Object>>() {}.getType();
        return new Gson().fromJson(directMessagesJson, type);
    }

    public static List<DirectMessage> fromJsonToDms(@NonNull String directMessagesJson) {
        // Typed variant: Gson builds DirectMessage instances directly from each element.
        Type type = new TypeToken<List<DirectMessage>>() {}.getType();
        return new Gson().fromJson(directMessagesJson, type);
    }

    public List<DirectMessage> getDirectMessages() {
        return directMessages;
    }

    public void setDirectMessages(List<DirectMessage> directMessages) {
        this.directMessages = directMessages;
    }
}
