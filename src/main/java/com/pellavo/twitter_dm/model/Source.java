/*
 * Gson model of the "can_dm" flag, which stays false when the key is missing.
 */
package com.pellavo.twitter_dm.model;

import com.google.gson.annotations.SerializedName;

public class Source  {
    @SerializedName("can_dm") private boolean canDm;

    public boolean isCanDm() {
        return canDm;
    }

    public void setCanDm(boolean canDm) {
        this.canDm = canDm;
    }
}
