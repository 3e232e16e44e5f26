/*
 * Binds the four views of the inbox layout to InboxFragment's fields and clears them again. The
 * constructor finds each view by id under source and writes it into the target's package-visible
 * fields; unbind nulls those fields and its own target reference. It must follow the constructor
 * and throws if called a second time.
 */
package com.pellavo.twitter_dm.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.pellavo.twitter_dm.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class InboxFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private InboxFragment target;

  @UiThread
  public InboxFragment_ViewBinding(InboxFragment target, View source) {
    this.target = target;

    // A missing id makes this throw, naming the quoted field.
    target.container = Utils.findRequiredViewAsType(source, R.id.fragment_inbox_container, "field 'container'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_inbox_listview, "field 'listView'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_inbox_progressbar, "field 'progressBar'", SmoothProgressBar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.fragment_inbox_adview, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer references the fragment.
    this.target = null;

    target.container = null;
    target.listView = null;
    target.progressBar = null;
    target.adView = null;
  }
}
