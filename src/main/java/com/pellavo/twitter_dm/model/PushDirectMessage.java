/*
 * Gson model of a payload holding one "direct_message" object, with static helpers that write it
 * to JSON and read it back.
 */
package com.pellavo.twitter_dm.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PushDirectMessage {

    /**
     * Same key as PushData uses, so JSON written from a PushData can be parsed with fromJson here.
     */
    @SerializedName("direct_message") private DirectMessage directMessage;

    public static String toJson(@NonNull PushDirectMessage pushDirectMessage) {
        return new Gson().toJson(pushDirectMessage, PushDirectMessage.class);
    }

    public static PushDirectMessage fromJson(@NonNull String pushDirectMessageJson) {
        // Keys other than "direct_message" are ignored, and the field stays null when that key is
        // missing.
        return new Gson().fromJson(pushDirectMessageJson, PushDirectMessage.class);
    }

    public DirectMessage getDirectMessage() {
        return directMessage;
    }

    public void setDirectMessage(DirectMessage directMessage) {
        this.directMessage = directMessage;
    }
}
