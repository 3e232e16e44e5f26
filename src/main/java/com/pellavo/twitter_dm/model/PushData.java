package com.pellavo.twitter_dm.model;

/**
 * Push payload that carries one message.
 */
public class PushData {
    private DirectMessage directMessage;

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
