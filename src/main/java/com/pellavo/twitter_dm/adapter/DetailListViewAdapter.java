/*
 * Shows a single conversation as list rows, picking one of two row layouts per message depending
 * on whether its recipient id matches the id given at construction. The adapter holds the caller's
 * list by reference, so addMessage and deleteMessage change that same list and then refresh the
 * view. Row holders report clicks back to this adapter, which passes them on to the optional
 * listener.
 */
package com.pellavo.twitter_dm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.model.DirectMessage;
import com.pellavo.twitter_dm.viewholder.DetailItemViewHolder;
import com.pellavo.twitter_dm.viewholder.DetailMeItemViewHolder;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

import java.util.List;

public class DetailListViewAdapter extends BaseAdapter implements DetailItemViewHolder.Listener, DetailMeItemViewHolder.Listener {
  private Context context;
  private List<DirectMessage> directMessages;
  private DetailListViewAdapter.Listener listener;
  private String senderId;
  /**
   * Read from the active Twitter session when the adapter is built, so a session must be active at
   * that point.
   */
  private String screenName;

  public DetailListViewAdapter(Context context, List<DirectMessage> directMessages, String senderId, Listener listener) {
    this.context = context;
    this.directMessages = directMessages;
    this.listener = listener;
    this.senderId = senderId;

    TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
    screenName = session.getUserName();
  }

  @Override
  public int getCount() {
    return directMessages.size();
  }

  @Override
  public Object getItem(int position) {
    return directMessages.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0, so the list cannot tell rows apart by id.
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View resultView;
    // A message whose recipient id equals senderId gets the "me" layout. For example, with
    // senderId "42", a message to "42" uses listview_detail_item_me and a message to "7" uses
    // listview_detail_item.
    String recipientId = directMessages.get(position).getMessageCreate().getTarget().getRecipientId();
    if (recipientId.equals(senderId)) {
      // convertView is not reused here: each call inflates a new row, so a recycled view of the
      // other layout is never given the wrong holder.
      resultView = LayoutInflater.from(context).inflate(R.layout.listview_detail_item_me, parent, false);
      DetailMeItemViewHolder holder = new DetailMeItemViewHolder(resultView, this);
      resultView.setTag(holder);
      // The holder receives the whole list and the position rather than a single message, so it
      // can read the entries it needs itself.
      holder.bind(directMessages, position);
    } else {
      resultView = LayoutInflater.from(context).inflate(R.layout.listview_detail_item, parent, false);
      DetailItemViewHolder holder = new DetailItemViewHolder(resultView, this);
      resultView.setTag(holder);
      holder.bind(directMessages, position);
    }

    return resultView;
  }

  public void addMessage(DirectMessage directMessage) {
    // Appends to the end of the shared list, so the new message shows as the last row after the
    // refresh.
    directMessages.add(directMessage);
    notifyDataSetChanged();
  }

  public void deleteMessage(int position) {
    // Removing shifts every later message down one position, and a position outside the list makes
    // remove throw.
    directMessages.remove(position);
    notifyDataSetChanged();
  }

  @Override
  public void onItemClicked(String screenName) {
    // With no listener set, row clicks are dropped.
    if (listener != null) {
      listener.onItemClicked(screenName);
    }
  }

  @Override
  public void onItemLongClicked(String screenName, String messageId, int position) {
    if (listener != null) {
      listener.onItemLongClicked(screenName, messageId, position);
    }
  }

  /**
   * Implemented by the screen that hosts the list; the long-click version also carries the message
   * id and row position the screen needs to act on that message.
   */
  public interface Listener {
    void onItemClicked(String screenName);

    void onItemLongClicked(String screenName, String messageId, int position);
  }
}
