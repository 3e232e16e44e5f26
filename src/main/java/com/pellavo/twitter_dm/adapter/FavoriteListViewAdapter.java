/*
 * Lists the saved favorite entries in rows of one layout, reusing recycled rows through the holder
 * kept in each row's tag. The adapter keeps the caller's list by reference, so deleteMessage
 * removes from that list before refreshing. Row and icon clicks come from the holders and are
 * passed on to the optional listener.
 */
package com.pellavo.twitter_dm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.model.DirectMessage;
import com.pellavo.twitter_dm.viewholder.FavoriteItemViewHolder;

import java.util.List;

public class FavoriteListViewAdapter extends BaseAdapter implements FavoriteItemViewHolder.Listener {
  private Context context;
  private List<String> favoriteList;
  private Listener listener;

  public FavoriteListViewAdapter(Context context, List<String> directMessages, Listener listener) {
    this.context = context;
    this.favoriteList = directMessages;
    this.listener = listener;
  }

  @Override
  public int getCount() {
    return favoriteList.size();
  }

  @Override
  public Object getItem(int position) {
    return favoriteList.get(position);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    FavoriteItemViewHolder holder;
    // Only one row layout exists, so any recycled view came from this adapter and its tag holds a
    // FavoriteItemViewHolder.
    if (convertView != null) {
      holder = (FavoriteItemViewHolder) convertView.getTag();
    } else {
      convertView = LayoutInflater.from(context).inflate(R.layout.listview_favorite_item, parent, false);

      holder = new FavoriteItemViewHolder(convertView, this);
      convertView.setTag(holder);
    }

    // Binding runs on every call, including for recycled rows, so a reused row never keeps the
    // previous entry's content.
    holder.bind(favoriteList, position);

    return convertView;
  }

  public void deleteMessage(int position) {
    // Later entries shift down one position, so positions held by the listener from earlier clicks
    // no longer match.
    favoriteList.remove(position);
    notifyDataSetChanged();
  }

  @Override
  public void onItemClicked(final DirectMessage directMessage, final int position) {
    // Both callbacks do nothing when no listener was given.
    if (listener != null) {
      listener.onItemClicked(directMessage, position);
    }
  }

  @Override
  public void onIconClicked(String screenName) {
    if (listener != null) {
      listener.onIconClicked(screenName);
    }
  }

  public interface Listener {
    void onItemClicked(final DirectMessage directMessage, final int position);
    void onIconClicked(String screenName);
  }
}
