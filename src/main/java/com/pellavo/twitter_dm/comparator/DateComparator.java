package com.pellavo.twitter_dm.comparator;

import com.pellavo.twitter_dm.model.DirectMessage;

import java.util.Comparator;

/**
 * Orders messages oldest first by their "created_timestamp" (epoch milliseconds).
 */
public class DateComparator implements Comparator<DirectMessage> {
    @Override
    public int compare(DirectMessage a, DirectMessage b) {
        // Parses the value on every comparison; a non-numeric value throws NumberFormatException.
        // Long.compare cannot overflow, unlike subtraction.
        return Long.compare(Long.parseLong(a.getCreatedAt()), Long.parseLong(b.getCreatedAt()));
    }
}
