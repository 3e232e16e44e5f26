/*
 * Gson model of the direct-message group of rate limits, with one LimitValues per endpoint path.
 */
package com.pellavo.twitter_dm.model;

import com.google.gson.annotations.SerializedName;

public class LimitDirectMessage {
    /**
     * The JSON keys are literal endpoint paths, slashes included; a key that does not match
     * exactly leaves its field null.
     */
    @SerializedName("/direct_messages") private LimitValues dmLimit;
    @SerializedName("/direct_messages/sent") private LimitValues dmSentLimit;

    public LimitValues getDmLimit() {
        return dmLimit;
    }

    public void setDmLimit(LimitValues dmLimit) {
        this.dmLimit = dmLimit;
    }

    public LimitValues getDmSentLimit() {
        return dmSentLimit;
    }

    public void setDmSentLimit(LimitValues dmSentLimit) {
        this.dmSentLimit = dmSentLimit;
    }
}
