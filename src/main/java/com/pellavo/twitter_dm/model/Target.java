/*
 * Holds a recipient id, which Gson writes to JSON and reads from it under the key "recipient_id".
 */
package com.pellavo.twitter_dm.model;

import com.google.gson.annotations.SerializedName;

public class Target {

    @SerializedName("recipient_id") private String recipientId;

    public Target(String recipientId) {
        setRecipientId(recipientId);
    }

    public String getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }
}
