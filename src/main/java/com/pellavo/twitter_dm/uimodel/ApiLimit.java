/*
 * Holder for one limits row, set only in the constructor: the endpoint name, the calls allowed per
 * window and the calls left, as LimitItemViewHolder shows them.
 */
package com.pellavo.twitter_dm.uimodel;

/**
 * One row of the API limits screen.
 */
public class ApiLimit {
    private String name;
    private int limit;
    private int remaining;

    public ApiLimit(String name, int limit, int remaining) {
        this.name = name;
        this.limit = limit;
        this.remaining = remaining;
    }

    public String getName() {
        return name;
    }

    public int getLimit() {
        return limit;
    }

    public int getRemaining() {
        return remaining;
    }
}
