/*
 * Carries one DirectMessage as an event object; the message is fixed at construction and only read
 * later.
 */
package com.pellavo.twitter_dm.event;

import com.pellavo.twitter_dm.model.DirectMessage;

public class PushEvent {

    private DirectMessage directMessage;

    public PushEvent(DirectMessage directMessage) {
        this.directMessage = directMessage;
    }

    public DirectMessage getDirectMessage() {
        return directMessage;
    }
}
