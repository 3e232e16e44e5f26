/*
 * Wires an InboxItemViewHolder to its row view. It finds four views by id, stores them in the
 * holder, and puts debouncing click listeners on the icon, the body and the container. The icon
 * calls iconClicked, while the body and the container both call itemClicked; unbind clears the
 * fields and removes all three listeners.
 */
package com.pellavo.twitter_dm.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavo.twitter_dm.R;

public class InboxItemViewHolder_ViewBinding implements Unbinder {
  private InboxItemViewHolder target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewIcon;
  private View viewBody;
  private View viewContainer;

  public InboxItemViewHolder_ViewBinding(final InboxItemViewHolder target, View source) {
    this.target = target;

    viewIcon = Utils.findRequiredView(source, R.id.listview_inbox_item_icon_imageview, "field 'iconImageView' and method 'iconClicked'");
    // The icon and the body each serve as both a field and a click source, so each is found once
    // and then cast to the field's type.
    target.iconImageView = Utils.castView(viewIcon, R.id.listview_inbox_item_icon_imageview, "field 'iconImageView'", ImageView.class);
    viewIcon.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconClicked();
      }
    });
    target.idTextView = Utils.findRequiredViewAsType(source, R.id.listview_inbox_item_id, "field 'idTextView'", TextView.class);
    viewBody = Utils.findRequiredView(source, R.id.listview_inbox_item_body, "field 'bodyTextView' and method 'itemClicked'");
    target.bodyTextView = Utils.castView(viewBody, R.id.listview_inbox_item_body, "field 'bodyTextView'", TextView.class);
    viewBody.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClicked();
      }
    });
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.listview_inbox_item_time, "field 'timeTextView'", TextView.class);
    viewContainer = Utils.findRequiredView(source, R.id.listview_inbox_item_container, "method 'itemClicked'");
    viewContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InboxItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call fail at the check above.
    this.target = null;

    target.iconImageView = null;
    target.idTextView = null;
    target.bodyTextView = null;
    target.timeTextView = null;

    // Listeners are removed from the views held here, not looked up again in the layout.
    viewIcon.setOnClickListener(null);
    viewIcon = null;
    viewBody.setOnClickListener(null);
    viewBody = null;
    viewContainer.setOnClickListener(null);
    viewContainer = null;
  }
}
