/*
 * Root of a Gson model for a rate-limit response, mapping its "resources" object to
 * LimitResources.
 */
package com.pellavo.twitter_dm.model;

import com.google.gson.annotations.SerializedName;

public class Limit {
    @SerializedName("resources") private LimitResources resources;

    public LimitResources getResources() {
        return resources;
    }

    public void setResources(LimitResources resources) {
        this.resources = resources;
    }
}
