/*
 * Wires a HomeItemViewHolder to its row view. Four views found by id go into the holder's fields,
 * and the row container gets a debouncing click listener that calls itemClicked. unbind clears the
 * fields and removes that listener.
 */
package com.pellavo.twitter_dm.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavo.twitter_dm.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeItemViewHolder_ViewBinding implements Unbinder {
  private HomeItemViewHolder target;

  /**
   * Held only so that unbind can remove the listener set on it.
   */
  private View viewContainer;

  public HomeItemViewHolder_ViewBinding(final HomeItemViewHolder target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.listview_home_item_icon_imageview, "field 'iconImageView'", CircleImageView.class);
    target.idTextView = Utils.findRequiredViewAsType(source, R.id.listview_home_item_id, "field 'idTextView'", TextView.class);
    target.bodyTextView = Utils.findRequiredViewAsType(source, R.id.listview_home_item_body, "field 'bodyTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.listview_home_item_time, "field 'timeTextView'", TextView.class);
    viewContainer = Utils.findRequiredView(source, R.id.listview_home_item_container, "method 'itemClicked'");
    // A quick second tap is dropped until the main looper runs the listener's re-enable, so one
    // burst of taps calls itemClicked once.
    viewContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeItemViewHolder target = this.target;
    // target is cleared before the fields, so a second call fails at this check instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.idTextView = null;
    target.bodyTextView = null;
    target.timeTextView = null;

    viewContainer.setOnClickListener(null);
    viewContainer = null;
  }
}
