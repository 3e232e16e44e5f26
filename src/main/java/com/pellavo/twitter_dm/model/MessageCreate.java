/*
 * Gson model of the message_create object, holding the target, the sender id and the message data
 * under their JSON names.
 */
package com.pellavo.twitter_dm.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "message_create" part of a message event: recipient, sender and text.
 */
public class MessageCreate {
    @SerializedName("target") private Target target;
    @SerializedName("sender_id") private String senderId;
    @SerializedName("message_data") private MessageData messageData;

    /**
     * senderId is left null here; it only gets a value when Gson reads a message from JSON.
     */
    public MessageCreate(Target target, MessageData messageData) {
        this.target = target;
        this.messageData = messageData;
    }

    public Target getTarget() {
        return target;
    }

    public String getSenderId() {
        return senderId;
    }

    public MessageData getMessageData() {
        return messageData;
    }
}
