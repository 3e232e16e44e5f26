/*
 * Gson model of one direct message event, holding its id, creation timestamp and message_create
 * payload, with static helpers for JSON conversion. fromObject turns any object, such as a Gson
 * map from an untyped list, into a DirectMessage by serializing it and parsing the result.
 */
package com.pellavo.twitter_dm.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class DirectMessage {

    @SerializedName("id") private String id;
    /**
     * Kept as the raw string found under "created_timestamp"; no conversion to a date happens
     * here.
     */
    @SerializedName("created_timestamp") private String createdAt;
    @SerializedName("message_create") private MessageCreate messageCreate;

    public static String toJson(@NonNull DirectMessage directMessage) {
        return new Gson().toJson(directMessage, DirectMessage.class);
    }

    public static DirectMessage fromJson(@NonNull String directMessageJson) {
        return new Gson().fromJson(directMessageJson, DirectMessage.class);
    }

    public static DirectMessage fromObject(@NonNull Object dm) {
        // Round-trips through JSON: keys that match the serialized names fill the fields, and any
        // others are dropped.
        return DirectMessage.fromJson(new Gson().toJson(dm));
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public MessageCreate getMessageCreate() {
        return messageCreate;
    }

    public void setMessageCreate(MessageCreate messageCreate) {
        this.messageCreate = messageCreate;
    }
}
