/*
 * Binds the four views of the sent layout to SentFragment's fields and clears them again. The
 * constructor looks up each view by id under source and assigns it to the target's package-visible
 * fields; unbind nulls them and drops its target. unbind must come after the constructor and
 * throws on a repeated call.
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

public class SentFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SentFragment target;

  @UiThread
  public SentFragment_ViewBinding(SentFragment target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is not found under source.
    target.container = Utils.findRequiredViewAsType(source, R.id.fragment_sent_container, "field 'container'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_sent_listview, "field 'listView'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_sent_progressbar, "field 'progressBar'", SmoothProgressBar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.fragment_sent_adview, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so nothing here keeps the fragment reachable.
    this.target = null;

    target.container = null;
    target.listView = null;
    target.progressBar = null;
    target.adView = null;
  }
}
