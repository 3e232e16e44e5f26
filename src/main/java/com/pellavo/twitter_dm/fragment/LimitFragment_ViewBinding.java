/*
 * Connects a LimitFragment to its inflated layout. The constructor looks up the container and the
 * list view by id and stores them in the fragment's fields, and unbind clears them again.
 */
package com.pellavo.twitter_dm.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavo.twitter_dm.R;

public class LimitFragment_ViewBinding implements Unbinder {
  private LimitFragment target;

  public LimitFragment_ViewBinding(LimitFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.fragment_limit_container, "field 'container'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_limit_listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    LimitFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.listView = null;
  }
}
