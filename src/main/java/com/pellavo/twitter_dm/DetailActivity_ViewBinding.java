/*
 * Connects DetailActivity's annotated fields and handlers to the views of a layout. The
 * constructor looks up each required view by id, casts it into the activity's field, and attaches
 * a text watcher to the message field and a debounced click listener to the submit button. unbind
 * clears those fields and detaches both listeners. The one-argument constructor uses the window's
 * decor view as the source, so the content view must already be set, as onCreate does before
 * ButterKnife.bind.
 */
package com.pellavo.twitter_dm;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daasuu.bl.BubbleLayout;
import com.google.android.gms.ads.AdView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected.
   */
  private DetailActivity target;

  /**
   * The two views that carry listeners are kept so unbind can detach them.
   */
  private View view7f090043;

  /**
   * This exact watcher instance is kept so that unbind removes it, not some other watcher.
   */
  private TextWatcher view7f090043TextWatcher;

  private View view7f090045;

  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.activity_detail_container, "field 'container'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_detail_toolbar, "field 'toolbar'", Toolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.activity_detail_listview, "field 'listView'", ListView.class);
    // Each lookup throws if its id is missing from the layout, so the layout must contain all
    // eight views.
    view = Utils.findRequiredView(source, R.id.activity_detail_message_edittext, "field 'messageEditText' and method 'messageEditTextChanged'");
    target.messageEditText = Utils.castView(view, R.id.activity_detail_message_edittext, "field 'messageEditText'", EditText.class);
    view7f090043 = view;
    view7f090043TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards to the activity; the CharSequence is cast to the Editable
        // that messageEditTextChanged expects.
        target.messageEditTextChanged(Utils.castParam(p0, "onTextChanged", 0, "messageEditTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090043TextWatcher);
    view = Utils.findRequiredView(source, R.id.activity_detail_submit_button, "field 'progressButton' and method 'submitButtonClicked'");
    target.progressButton = Utils.castView(view, R.id.activity_detail_submit_button, "field 'progressButton'", Button.class);
    view7f090045 = view;
    // The debouncing listener suppresses rapid repeat clicks before submitButtonClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButtonClicked();
      }
    });
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.activity_detail_input_layout, "field 'inputLayout'", BubbleLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_detail_progressbar, "field 'progressBar'", SmoothProgressBar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.activity_detail_adview, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.toolbar = null;
    target.listView = null;
    target.messageEditText = null;
    target.progressButton = null;
    target.inputLayout = null;
    target.progressBar = null;
    target.adView = null;

    ((TextView) view7f090043).removeTextChangedListener(view7f090043TextWatcher);
    view7f090043TextWatcher = null;
    view7f090043 = null;
    // Clearing the click listener stops the button from calling into the activity after unbind.
    view7f090045.setOnClickListener(null);
    view7f090045 = null;
  }
}
