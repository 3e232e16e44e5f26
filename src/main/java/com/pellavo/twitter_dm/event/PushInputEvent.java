/*
 * Carries one screen name as an event object, fixed at construction.
 */
package com.pellavo.twitter_dm.event;

public class PushInputEvent {

    private String screenName;

    public PushInputEvent(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }
}
