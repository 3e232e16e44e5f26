/*
 * Holds the two text views of one limits row, which ButterKnife binds in the constructor; bind
 * reads the ApiLimit at the given position.
 */
package com.pellavo.twitter_dm.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.uimodel.ApiLimit;

import java.util.List;

/**
 * One endpoint's limit and the calls left.
 */
public class LimitItemViewHolder {
  @BindView(R.id.listview_limit_item_name) TextView nameTextView;
  @BindView(R.id.listview_limit_item_remaining) TextView remainingTextView;

  public LimitItemViewHolder(View view) {
    ButterKnife.bind(this, view);
  }

  public void bind(List<ApiLimit> items, int position) {
    ApiLimit item = items.get(position);
    nameTextView.setText(item.getName());
    // Shows the remaining calls before the limit, e.g. 12 left of 15 reads "12 / 15".
    remainingTextView.setText(item.getRemaining() + " / " + item.getLimit());
  }
}
