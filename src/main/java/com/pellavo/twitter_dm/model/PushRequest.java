/*
 * Gson model of a notification request: the app id, the recipients (as filters or as player ids),
 * the text, the heading and extra data, all set once through the constructor.
 */
package com.pellavo.twitter_dm.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of a OneSignal notification create; null fields are left out of the JSON.
 */
public class PushRequest {
    @SerializedName("app_id") private String appId;
    @SerializedName("filters") private List<Filter> filters;
    @SerializedName("contents") private PushContents contents;
    @SerializedName("headings") private PushTitle headings;
    @SerializedName("include_player_ids") private List<String> includePlayerIds;
    @SerializedName("data") private PushData data;

    /**
     * Either recipient list may be null, so a request can name recipients by filters, e.g. a
     * one-item list from Filter.getArray(), or by player ids alone.
     */
    public PushRequest(String appId, List<Filter> filters, PushContents contents, PushTitle headings,
                       List<String> includePlayerIds, PushData data) {
        this.appId = appId;
        this.filters = filters;
        this.contents = contents;
        this.headings = headings;
        this.includePlayerIds = includePlayerIds;
        this.data = data;
    }
}
