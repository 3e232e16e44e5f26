/*
 * Hides the soft keyboard of the window that holds the given view; flag 0 hides it however it was
 * shown.
 */
package com.pellavo.twitter_dm.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ActionUtils {
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
