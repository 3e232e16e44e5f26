/*
 * Wires a LimitItemViewHolder to its row view. The constructor finds the name and remaining text
 * views by id and assigns them, and unbind sets them back to null.
 */
package com.pellavo.twitter_dm.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavo.twitter_dm.R;

public class LimitItemViewHolder_ViewBinding implements Unbinder {
  private LimitItemViewHolder target;

  public LimitItemViewHolder_ViewBinding(LimitItemViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.listview_limit_item_name, "field 'nameTextView'", TextView.class);
    target.remainingTextView = Utils.findRequiredViewAsType(source, R.id.listview_limit_item_remaining, "field 'remainingTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LimitItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.remainingTextView = null;
  }
}
