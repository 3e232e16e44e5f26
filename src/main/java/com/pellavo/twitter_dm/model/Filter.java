package com.pellavo.twitter_dm.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * One OneSignal filter, e.g. tag "id" = screen name.
 */
public class Filter {
    @SerializedName("field") private String field;
    @SerializedName("key") private String key;
    @SerializedName("relation") private String relation;
    @SerializedName("value") private String value;

    /**
     * All four fields are sent as given, and Gson leaves a null one out of the JSON.
     */
    public Filter(String field, String key, String relation, String value) {
        this.field = field;
        this.key = key;
        this.relation = relation;
        this.value = value;
    }

    /**
     * OneSignal takes "filters" as a list, so a single filter goes into a list of one.
     */
    public List<Filter> getArray() {
        // The returned list can't be changed, and it holds this object itself rather than a copy.
        return Collections.singletonList(this);
    }
}
