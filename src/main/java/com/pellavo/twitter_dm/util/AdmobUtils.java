package com.pellavo.twitter_dm.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

public class AdmobUtils {
    /**
     * Number of list items shown before each native ad.
     */
    private static final int AD_INTERVAL = 5;

    public static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Puts one ad after every AD_INTERVAL items of the given list, as long as ads and items last,
     * and returns that same list, so positions in it are the adapter's.
     */
    public static List<Object> addNativeAds(List<Object> items, List<UnifiedNativeAd> ads) {
        // Example: 12 items and 3 ads give items 0-4, an ad at 5, items 5-9, an ad at 11, then
        // items 10-11. The third ad would go at 17, which is past size 14, so it is left out. A
        // position equal to the size appends, so a list of exactly 5 items ends with an ad.
        int position = AD_INTERVAL;
        for (UnifiedNativeAd ad : ads) {
            if (position > items.size()) break;
            items.add(position, ad);
            // The +1 steps over the ad just inserted.
            position += AD_INTERVAL + 1;
        }
        return items;
    }

    /**
     * The ad argument must be a UnifiedNativeAd, or the cast throws.
     */
    public static View bindNativeAd(Context context, View convertView, int position, ViewGroup parent, Object ad) {
        TextView view = new TextView(context);
        view.setText(((UnifiedNativeAd) ad).getHeadline());
        return view;
    }
}
