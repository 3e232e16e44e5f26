/*
 * Gson model for a response whose "events" array holds direct messages; the list stays null if the
 * key is absent.
 */
package com.pellavo.twitter_dm.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectMessageResponse {
    @SerializedName("events") private List<DirectMessage> events;

    public List<DirectMessage> getEvents() {
        return events;
    }

    public void setEvents(List<DirectMessage> events) {
        this.events = events;
    }
}
