/*
 * Binds the six views of the home layout to HomeFragment's fields and later clears them. The
 * constructor looks up each view by id under the given root view and assigns it, cast to the
 * field's type, straight to the target's package-visible fields. unbind drops the reference to the
 * target and nulls those same fields, so it must follow the constructor and may run only once.
 */
package com.pellavo.twitter_dm.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.pellavo.twitter_dm.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind relies on null here to reject a second
   * call.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The quoted field description is used in the exception thrown when the id is missing under
    // source, so a layout lacking any of these ids fails during binding.
    target.container = Utils.findRequiredViewAsType(source, R.id.fragment_main_container, "field 'container'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.fragment_main_empty_textview, "field 'emptyTextView'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_main_listview, "field 'listView'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_main_progressbar, "field 'progressBar'", SmoothProgressBar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.fragment_home_adview, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the fragment once unbind
    // returns.
    this.target = null;

    target.container = null;
    target.swipeRefreshLayout = null;
    target.emptyTextView = null;
    target.listView = null;
    target.progressBar = null;
    target.adView = null;
  }
}
