package com.pellavo.twitter_dm.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a message create: the created message under "event".
 */
public class EventResponse {
    @SerializedName("event") private DirectMessage event;

    /**
     * Null when the answer has no "event" field.
     */
    public DirectMessage getEvent() {
        return event;
    }
}
