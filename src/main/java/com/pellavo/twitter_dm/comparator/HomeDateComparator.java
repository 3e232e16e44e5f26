/*
 * Compares HomeUser rows by parsing each createdAt as a long with b before a, so larger timestamps
 * sort first; a non-numeric value throws NumberFormatException.
 */
package com.pellavo.twitter_dm.comparator;

import com.pellavo.twitter_dm.uimodel.HomeUser;

import java.util.Comparator;

/**
 * Orders Home rows newest conversation first.
 */
public class HomeDateComparator implements Comparator<HomeUser> {
    @Override
    public int compare(HomeUser a, HomeUser b) {
        return Long.compare(Long.parseLong(b.getCreatedAt()), Long.parseLong(a.getCreatedAt()));
    }
}
