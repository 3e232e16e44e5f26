/*
 * Wires a DetailMeItemViewHolder to its layout. Each required view is found under source and cast
 * into the holder; the container and body get click and long-click handlers, and the icon gets a
 * click handler. Those three views are kept in fields so that unbind can strip their listeners and
 * null every field. The binding is single-use, and a second unbind throws.
 */
package com.pellavo.twitter_dm.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavo.twitter_dm.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailMeItemViewHolder_ViewBinding implements Unbinder {
  private DetailMeItemViewHolder target;

  private View view2131296484;

  private View view2131296485;

  private View view2131296483;

  public DetailMeItemViewHolder_ViewBinding(final DetailMeItemViewHolder target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here, with a message listing the field and methods
    // that depend on that id.
    view = Utils.findRequiredView(source, R.id.listview_detail_item_container, "field 'container', method 'containerClicked', and method 'itemLongClicked'");
    target.container = Utils.castView(view, R.id.listview_detail_item_container, "field 'container'", FrameLayout.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.containerClicked();
      }
    });
    // Passes itemLongClicked's result through, so the press is consumed and no click follows.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.itemLongClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.listview_detail_item_icon_imageview, "field 'iconImageView' and method 'iconClicked'");
    target.iconImageView = Utils.castView(view, R.id.listview_detail_item_icon_imageview, "field 'iconImageView'", CircleImageView.class);
    view2131296485 = view;
    // Icon clicks only call iconClicked, and the icon has no long-click handler, so unbind clears
    // just its click listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconClicked();
      }
    });
    target.idTextView = Utils.findRequiredViewAsType(source, R.id.listview_detail_item_id, "field 'idTextView'", TextView.class);
    // The body reuses the container's handlers, so tapping the text bounces the row and
    // long-pressing it reports the same id and position.
    view = Utils.findRequiredView(source, R.id.listview_detail_item_body, "field 'bodyTextView', method 'containerClicked', and method 'itemLongClicked'");
    target.bodyTextView = Utils.castView(view, R.id.listview_detail_item_body, "field 'bodyTextView'", TextView.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.containerClicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.itemLongClicked();
      }
    });
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.listview_detail_item_time, "field 'timeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailMeItemViewHolder target = this.target;
    // target is cleared before the fields are nulled, which makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.iconImageView = null;
    target.idTextView = null;
    target.bodyTextView = null;
    target.timeTextView = null;

    view2131296484.setOnClickListener(null);
    view2131296484.setOnLongClickListener(null);
    view2131296484 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296483.setOnClickListener(null);
    view2131296483.setOnLongClickListener(null);
    view2131296483 = null;
  }
}
