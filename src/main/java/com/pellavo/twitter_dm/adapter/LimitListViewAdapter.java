/*
 * Shows API limit entries in rows of one layout, reusing a recycled row with the holder kept in
 * its tag and rebinding it to the current position. The rows are display-only, so the adapter
 * takes no listener.
 */
package com.pellavo.twitter_dm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.uimodel.ApiLimit;
import com.pellavo.twitter_dm.viewholder.LimitItemViewHolder;

import java.util.List;

public class LimitListViewAdapter extends BaseAdapter {
  private Context context;
  private List<ApiLimit> apiLimits;

  public LimitListViewAdapter(Context context, List<ApiLimit> apiLimits) {
    this.context = context;
    this.apiLimits = apiLimits;
  }

  @Override
  public int getCount() {
    return apiLimits.size();
  }

  @Override
  public Object getItem(int position) {
    return apiLimits.get(position);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LimitItemViewHolder holder;
    // With only one row layout, any recycled view holds a LimitItemViewHolder in its tag.
    if (convertView != null) {
      holder = (LimitItemViewHolder) convertView.getTag();
    } else {
      convertView = LayoutInflater.from(context).inflate(R.layout.listview_limit_item, parent, false);
      // This holder is built without a callback, so these rows report no clicks.
      holder = new LimitItemViewHolder(convertView);
      convertView.setTag(holder);
    }

    // Rebinding on every call replaces whatever a recycled row showed before.
    holder.bind(apiLimits, position);

    return convertView;
  }
}
