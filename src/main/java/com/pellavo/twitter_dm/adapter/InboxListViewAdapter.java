/*
 * Shows received messages with native ads mixed into the same untyped list, choosing an inbox row
 * or an ad row for each position by runtime type. Inbox items are turned into DirectMessage and
 * bound to a recycled or newly inflated row, and ad items are rendered through AdmobUtils.
 * deleteMessage edits the caller's list in place, and row and icon clicks are passed on to the
 * optional listener.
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
import com.pellavo.twitter_dm.viewholder.InboxItemViewHolder;

import java.util.List;

public class InboxListViewAdapter extends BaseAdapter implements InboxItemViewHolder.Listener {
  private Context context;
  private List<Object> items;
  private Listener listener;

  /**
   * getView tests only for ITEM_TYPE_NATIVE_AD; anything else is shown as a message.
   */
  private static final int ITEM_TYPE_NATIVE_AD = 0;
  private static final int ITEM_TYPE_INBOX = 1;

  public InboxListViewAdapter(Context context, List<Object> directMessages, Listener listener) {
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
      InboxItemViewHolder holder;
      // A recycled view can be an ad row, so its holder is reused only if its tag really is an
      // InboxItemViewHolder; otherwise a new message row is inflated.
      if (convertView != null && convertView.getTag() instanceof InboxItemViewHolder) {
        holder = (InboxItemViewHolder) convertView.getTag();
      } else {
        convertView = LayoutInflater.from(context).inflate(R.layout.listview_inbox_item, parent, false);
        holder = new InboxItemViewHolder(convertView, this);
        convertView.setTag(holder);
      }

      // The untyped item is turned into a DirectMessage before binding.
      DirectMessage directMessage = DirectMessage.fromObject(unknownObject);
      holder.bind(directMessage, position);
    } else {
      // AdmobUtils builds or rebinds the ad row and returns the view to display.
      convertView = AdmobUtils.bindNativeAd(context, convertView, position, parent, unknownObject);
    }
    return convertView;
  }

  @Override
  public int getItemViewType(int position) {
    // For example, items [message, ad, message] give view types 1, 0, 1.
    if (items.get(position) instanceof UnifiedNativeAd) {
      return ITEM_TYPE_NATIVE_AD;
    } else {
      return ITEM_TYPE_INBOX;
    }
  }

  public void deleteMessage(int position) {
    // Positions count ad entries too, since ads share the list. Removing position 2 from [message,
    // ad, message] deletes the second message, and every later item moves down one place.
    items.remove(position);
    notifyDataSetChanged();
  }

  @Override
  public void onItemClicked(String screenName, String messageId, int position) {
    // Both callbacks are dropped when no listener was given.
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
