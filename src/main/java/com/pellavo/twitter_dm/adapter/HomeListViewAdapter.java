/*
 * Adapts a list of HomeUser entries to rows of one layout, reusing a recycled row together with
 * the holder stored in its tag and rebinding it to the current position. The holders report clicks
 * to this adapter, which forwards them to the optional listener.
 */
package com.pellavo.twitter_dm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.uimodel.HomeUser;
import com.pellavo.twitter_dm.viewholder.HomeItemViewHolder;

import java.util.List;

/**
 * Lists home entries; a click passes the partner's id and screen name back.
 */
public class HomeListViewAdapter extends BaseAdapter implements HomeItemViewHolder.Listener {
  private Context context;
  private List<HomeUser> homeUsers;
  private Listener listener;

  public HomeListViewAdapter(Context context, List<HomeUser> homeUsers, Listener listener) {
    this.context = context;
    this.homeUsers = homeUsers;
    this.listener = listener;
  }

  @Override
  public int getCount() {
    return homeUsers.size();
  }

  @Override
  public Object getItem(int position) {
    return homeUsers.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0, so rows cannot be told apart by id.
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    HomeItemViewHolder holder;
    // With a single row layout, any recycled view carries a HomeItemViewHolder in its tag.
    if (convertView != null) {
      holder = (HomeItemViewHolder) convertView.getTag();
    } else {
      convertView = LayoutInflater.from(context).inflate(R.layout.listview_home_item, parent, false);
      holder = new HomeItemViewHolder(convertView, this);
      convertView.setTag(holder);
    }

    // The holder gets the full list plus the position and reads its own entry from them; running
    // on every call clears the old content from a recycled row.
    holder.bind(homeUsers, position);

    return convertView;
  }

  @Override
  public void onItemClicked(final String id, final String screenName) {
    // With no listener, clicks are dropped.
    if (listener != null) {
      listener.onItemClicked(id, screenName);
    }
  }

  public interface Listener {
    void onItemClicked(final String id, final String screenName);
  }
}
