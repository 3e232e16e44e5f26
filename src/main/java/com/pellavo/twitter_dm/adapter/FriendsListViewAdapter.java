/*
 * Shows a friends list whose items mix user entries with native ad objects, choosing per position
 * between a friend row and an ad row. getItemViewType marks UnifiedNativeAd instances as ads;
 * getView renders those through AdmobUtils and turns every other item into a Users before binding
 * it to a recycled or newly inflated friend row. Friend-row clicks are passed on to the optional
 * listener.
 */
package com.pellavo.twitter_dm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.model.Users;
import com.pellavo.twitter_dm.util.AdmobUtils;
import com.pellavo.twitter_dm.viewholder.FriendsItemViewHolder;

import java.util.List;

public class FriendsListViewAdapter extends BaseAdapter implements FriendsItemViewHolder.Listener {
  private Context context;
  private List<Object> items;
  private Listener listener;

  /**
   * Return values of getItemViewType; only ITEM_TYPE_NATIVE_AD is tested by getView, and any other
   * item is treated as a friend.
   */
  private static final int ITEM_TYPE_NATIVE_AD = 0;
  private static final int ITEM_TYPE_FRIENDS = 1;

  public FriendsListViewAdapter(Context context, List<Object> users, Listener listener) {
    this.context = context;
    this.items = users;
    this.listener = listener;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    Object unknownObject = items.get(position);
    if (getItemViewType(position) != ITEM_TYPE_NATIVE_AD) {
      FriendsItemViewHolder holder;
      // The tag check matters because a recycled view may be an ad row; reusing one of those as a
      // friend row would cast the wrong holder, so a new friend row is inflated instead.
      if (convertView != null && convertView.getTag() instanceof FriendsItemViewHolder) {
        holder = (FriendsItemViewHolder) convertView.getTag();
      } else {
        convertView = LayoutInflater.from(context).inflate(R.layout.listview_friends_item, parent, false);
        holder = new FriendsItemViewHolder(convertView, this);
        convertView.setTag(holder);
      }

      // Items are stored untyped, so each one is turned into a Users here before binding.
      Users user = Users.fromObject(unknownObject);
      holder.bind(user, position);
    } else {
      // Ad rows are built or rebound by AdmobUtils, which returns the view to show; convertView is
      // passed along, so it may be reused there.
      convertView = AdmobUtils.bindNativeAd(context, convertView, position, parent, unknownObject);
    }
    return convertView;
  }

  @Override
  public int getItemViewType(int position) {
    // The decision is by runtime type alone; for example a list of [Users, UnifiedNativeAd, Users]
    // gives the types 1, 0, 1.
    if (items.get(position) instanceof UnifiedNativeAd) {
      return ITEM_TYPE_NATIVE_AD;
    } else {
      return ITEM_TYPE_FRIENDS;
    }
  }

  @Override
  public void onItemClicked(String screenName) {
    // With no listener set, the click is dropped.
    if (listener != null) {
      listener.onItemClicked(screenName);
    }
  }

  public interface Listener {
    void onItemClicked(final String screenName);
  }
}
