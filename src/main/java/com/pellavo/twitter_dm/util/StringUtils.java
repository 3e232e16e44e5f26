/*
 * One helper rewrites a profile icon URL to the larger size; the other copies text to the
 * clipboard and confirms with a Snackbar.
 */
package com.pellavo.twitter_dm.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.pellavo.twitter_dm.R;

public class StringUtils {
    /**
     * Twitter's icon URLs end in "_normal"; "_bigger" names the larger size of the same image.
     */
    public static String biggerProfileImageUrl(String url) {
        // Every match is replaced, e.g. "a_normal.png" becomes "a_bigger.png"; a URL without
        // "_normal." comes back unchanged.
        return url.replace("_normal.", "_bigger.");
    }

    public static void copyToClipboard(Context context, View view, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
        Snackbar.make(view, context.getString(R.string.copy_complete), Snackbar.LENGTH_SHORT).show();
    }
}
