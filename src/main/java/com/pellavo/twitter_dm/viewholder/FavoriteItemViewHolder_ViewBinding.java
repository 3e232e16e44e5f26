/*
 * Binds a FavoriteItemViewHolder to its layout. Each required view is found under source and cast
 * into the holder's fields; the icon click goes to iconClicked, and body and container clicks go
 * to itemClicked. The three clickable views are kept so that unbind can remove their listeners,
 * and unbind works once per instance.
 */
package com.pellavo.twitter_dm.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavo.twitter_dm.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FavoriteItemViewHolder_ViewBinding implements Unbinder {
  private FavoriteItemViewHolder target;

  private View view2131296491;

  private View view2131296489;

  private View view2131296490;

  public FavoriteItemViewHolder_ViewBinding(final FavoriteItemViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.listview_favorite_item_icon_imageview, "field 'iconImageView' and method 'iconClicked'");
    target.iconImageView = Utils.castView(view, R.id.listview_favorite_item_icon_imageview, "field 'iconImageView'", ImageView.class);
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconClicked();
      }
    });
    target.idTextView = Utils.findRequiredViewAsType(source, R.id.listview_favorite_item_id, "field 'idTextView'", TextView.class);
    // The body and container both call itemClicked, so a tap on the text acts as a tap on the row.
    view = Utils.findRequiredView(source, R.id.listview_favorite_item_body, "field 'bodyTextView' and method 'itemClicked'");
    target.bodyTextView = Utils.castView(view, R.id.listview_favorite_item_body, "field 'bodyTextView'", TextView.class);
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClicked();
      }
    });
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.listview_favorite_item_time, "field 'timeTextView'", TextView.class);
    // The mark view only needs to be found; it gets no listener.
    target.markImageView = Utils.findRequiredViewAsType(source, R.id.listview_favorite_item_mark_imageview, "field 'markImageView'", CircleImageView.class);
    // The container is needed only for its click handler, so no holder field is set from it.
    view = Utils.findRequiredView(source, R.id.listview_favorite_item_container, "method 'itemClicked'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteItemViewHolder target = this.target;
    // A second unbind throws because target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.idTextView = null;
    target.bodyTextView = null;
    target.timeTextView = null;
    target.markImageView = null;

    // Only click listeners were attached in this binding, so there are no long-click listeners to
    // clear.
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
  }
}
