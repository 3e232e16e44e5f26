package com.pellavo.twitter_dm.model;

import com.google.gson.annotations.SerializedName;

/**
 * Push payload that carries one message, under the key that PushDirectMessage reads.
 */
public class PushData {
    @SerializedName("direct_message") private DirectMessage directMessage;

    public PushData(DirectMessage directMessage) {
        setDirectMessage(directMessage);
    }

    public DirectMessage getDirectMessage() {
        return directMessage;
    }

    public void setDirectMessage(DirectMessage directMessage) {
        this.directMessage = directMessage;
    }
}
