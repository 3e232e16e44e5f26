/*
 * Gson model pairing a type string with its message_create part; @SerializedName keeps both fields
 * under those JSON names.
 */
package com.pellavo.twitter_dm.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "event" sent to create a message.
 */
public class Event {
    @SerializedName("type") private String type;
    @SerializedName("message_create") private MessageCreate messageCreate;

    public Event(String type, MessageCreate messageCreate) {
        this.type = type;
        this.messageCreate = messageCreate;
    }
}
