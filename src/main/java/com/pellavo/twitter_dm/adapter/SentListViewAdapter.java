/*
 * Shows sent messages with native ads mixed into one untyped list, choosing per position between a
 * sent-message row and an ad row by runtime type. Message items are turned into DirectMessage and
 * bound to a recycled or new row, and ads are rendered through AdmobUtils. deleteMessage removes
 * from the caller's list in place, and clicks on rows and icons are passed on to the optional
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
import com.pellavo.twitter_dm.model.DirectMessage;
import com.pellavo.twitter_dm.util.AdmobUtils;
import com.pellavo.twitter_dm.viewholder.SentItemViewHolder;

import java.util.List;

public class SentListViewAdapter extends BaseAdapter implements SentItemViewHolder.Listener {
  private Context context;
  private List<Object> items;
  private Listener listener;

  /**
   * getView checks only for ITEM_TYPE_NATIVE_AD; every other item is treated as a sent message.
   */
  private static final int ITEM_TYPE_NATIVE_AD = 0;
  private static final int ITEM_TYPE_SENT = 1;

  public SentListViewAdapter(Context context, List<Object> directMessages, Listener listener) {
    this.context = context;
    this.items = directMessages;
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
      SentItemViewHolder holder;
      // Because ad rows and message rows are recycled through the same list, a reused view keeps
      // its holder only when its tag is a SentItemViewHolder; otherwise a fresh message row is
      // inflated.
      if (convertView != null && convertView.getTag() instanceof SentItemViewHolder) {
        holder = (SentItemViewHolder) convertView.getTag();
      } else {
        convertView = LayoutInflater.from(context).inflate(R.layout.listview_sent_item, parent, false);
        holder = new SentItemViewHolder(convertView, this);
        convertView.setTag(holder);
      }

      // Items are stored untyped, so each one is turned into a DirectMessage first.
      DirectMessage directMessage = DirectMessage.fromObject(unknownObject);
      holder.bind(directMessage, position);
    } else {
      // AdmobUtils creates or rebinds the ad row and returns the view to show.
      convertView = AdmobUtils.bindNativeAd(context, convertView, position, parent, unknownObject);
    }
    return convertView;
  }

  @Override
  public int getItemViewType(int position) {
    // For example, items [ad, message] give view types 0, 1.
    if (items.get(position) instanceof UnifiedNativeAd) {
      return ITEM_TYPE_NATIVE_AD;
    } else {
      return ITEM_TYPE_SENT;
    }
  }

  public void deleteMessage(int position) {
    // Positions include ad entries, and every item after the removed one shifts down one place, so
    // positions taken from earlier clicks no longer line up.
    items.remove(position);
    notifyDataSetChanged();
  }

  @Override
  public void onItemClicked(String screenName, String messageId, int position) {
    // Both callbacks do nothing when no listener was given.
    if (listener != null) {
      listener.onItemClicked(screenName, messageId, position);
    }
  }

  @Override
  public void onIconClicked(String screenName) {
    if (listener != null) {
      listener.onIconClicked(screenName);
    }
  }

  public interface Listener {
    void onItemClicked(final String screenName, final String messageId, final int position);
    void onIconClicked(final String screenName);
  }
}
