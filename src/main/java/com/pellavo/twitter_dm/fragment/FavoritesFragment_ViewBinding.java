/*
 * Connects FavoritesFragment's four annotated view fields to views of the inflated layout and
 * clears them again. The constructor looks each one up by id and casts it to the field's type,
 * failing if a view is missing or of another type. unbind nulls the fields and throws
 * IllegalStateException if called a second time.
 */
package com.pellavo.twitter_dm.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.pellavo.twitter_dm.R;

public class FavoritesFragment_ViewBinding implements Unbinder {
  private FavoritesFragment target;

  public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.fragment_favorites_container, "field 'container'", FrameLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_favorites_listview, "field 'listView'", ListView.class);
    target.noItemTextView = Utils.findRequiredViewAsType(source, R.id.fragment_favorites_no_item_textview, "field 'noItemTextView'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.fragment_favorites_adview, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    FavoritesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this instance keeps no reference to the fragment afterward.
    this.target = null;

    target.container = null;
    target.listView = null;
    target.noItemTextView = null;
    target.adView = null;
  }
}
