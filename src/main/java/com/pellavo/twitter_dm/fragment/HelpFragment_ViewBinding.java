/*
 * Binds HelpFragment's WebView and progress bar fields to the layout by id and type, failing if
 * either view is missing. unbind nulls both fields and throws IllegalStateException if called
 * again.
 */
package com.pellavo.twitter_dm.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavo.twitter_dm.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  public HelpFragment_ViewBinding(HelpFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.fragment_help_webview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_help_progressbar, "field 'progressBar'", SmoothProgressBar.class);
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the repeat check above work.
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
