/*
 * Ties FriendsFragment's container, list, progress bar and banner fields to the layout's views by
 * id, each cast to its field type; a missing or mistyped view makes binding fail. unbind clears
 * all four fields and rejects a second call by throwing IllegalStateException.
 */
package com.pellavo.twitter_dm.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.pellavo.twitter_dm.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class FriendsFragment_ViewBinding implements Unbinder {
  private FriendsFragment target;

  public FriendsFragment_ViewBinding(FriendsFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.fragment_friends_container, "field 'container'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_friends_listview, "field 'listView'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_friends_progressbar, "field 'progressBar'", SmoothProgressBar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.fragment_friends_adview, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    FriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any further unbind fail at once rather than touch a released
    // fragment.
    this.target = null;

    target.container = null;
    target.listView = null;
    target.progressBar = null;
    target.adView = null;
  }
}
