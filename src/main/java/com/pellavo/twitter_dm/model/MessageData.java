package com.pellavo.twitter_dm.model;

import com.google.gson.annotations.SerializedName;

/**
 * The text of a message, serialized as "message_data".
 */
public class MessageData {
    @SerializedName("text") private String text;

    /**
     * The text is sent as given; a null text is left out of the JSON.
     */
    public MessageData(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
