/*
 * Wires a FriendsItemViewHolder to its row view. The constructor finds the icon, name and id views
 * by id and assigns them, then puts a click listener on the row container that calls itemClicked;
 * unbind undoes both.
 */
package com.pellavo.twitter_dm.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavo.twitter_dm.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendsItemViewHolder_ViewBinding implements Unbinder {
  private FriendsItemViewHolder target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewContainer;

  public FriendsItemViewHolder_ViewBinding(final FriendsItemViewHolder target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.listview_friends_item_icon_imageview, "field 'iconImageView'", CircleImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.listview_friends_item_name, "field 'nameTextView'", TextView.class);
    target.idTextView = Utils.findRequiredViewAsType(source, R.id.listview_friends_item_id, "field 'idTextView'", TextView.class);
    viewContainer = Utils.findRequiredView(source, R.id.listview_friends_item_container, "method 'itemClicked'");
    // The debouncing listener drops further taps until the main looper runs its posted re-enable,
    // so a quick double tap calls itemClicked once.
    viewContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FriendsItemViewHolder target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.nameTextView = null;
    target.idTextView = null;

    viewContainer.setOnClickListener(null);
    viewContainer = null;
  }
}
