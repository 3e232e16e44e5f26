/*
 * Holds the views of one received-message row. bind stores the position and message id, looks up
 * the sender in MainActivity.userInfoMap by sender id, and fills in the screen name, text, time
 * and icon. A tap on the body or the container reports the screen name, message id and position,
 * while a tap on the icon reports only the screen name.
 */
package com.pellavo.twitter_dm.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellavo.twitter_dm.MainActivity;
import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.model.DirectMessage;
import com.pellavo.twitter_dm.uimodel.UserInfo;
import com.pellavo.twitter_dm.util.StringUtils;
import com.pellavo.twitter_dm.util.TimeUtils;
import com.squareup.picasso.Picasso;

/**
 * One received message: the sender's screen name and icon from MainActivity.userInfoMap, the
 * text and its time.
 */
public class InboxItemViewHolder {
  @BindView(R.id.listview_inbox_item_icon_imageview) ImageView iconImageView;
  @BindView(R.id.listview_inbox_item_id) TextView idTextView;
  @BindView(R.id.listview_inbox_item_body) TextView bodyTextView;
  @BindView(R.id.listview_inbox_item_time) TextView timeTextView;
  private Listener listener;
  private View view;

  /**
   * These three come from the last bind, so callbacks describe the message this holder shows now.
   */
  private int position;
  private String id;
  private String screenName;

  public interface Listener {
    void onItemClicked(String screenName, String messageId, int position);
    void onIconClicked(String screenName);
  }

  public InboxItemViewHolder(View view, Listener listener) {
    this.view = view;
    this.listener = listener;
    ButterKnife.bind(this, view);
  }

  public void bind(DirectMessage directMessage, int position) {
    this.position = position;
    id = directMessage.getId();
    // The sender id from message_create is the map key, and the sender must already be in the map
    // when the row is bound.
    final UserInfo senderUserInfo = MainActivity.userInfoMap.get(directMessage.getMessageCreate().getSenderId());
    screenName = senderUserInfo.getScreenName();
    idTextView.setText("@" + screenName);
    bodyTextView.setText(directMessage.getMessageCreate().getMessageData().getText());
    timeTextView.setText(TimeUtils.getConvertedDate(directMessage.getCreatedAt()));
    // An empty icon URL shows grey; otherwise the bigger icon loads over a grey placeholder.
    if (senderUserInfo.getIconImageUrl().isEmpty()) {
      iconImageView.setImageResource(android.R.color.darker_gray);
    } else {
      Picasso.with(view.getContext()).load(StringUtils.biggerProfileImageUrl(senderUserInfo.getIconImageUrl()))
          .placeholder(ContextCompat.getDrawable(view.getContext(), android.R.color.darker_gray))
          .noFade()
          .into(iconImageView);
    }
  }

  /**
   * Both ids lead to the same handler, so the body text and the rest of the row respond alike.
   */
  @OnClick({R.id.listview_inbox_item_body, R.id.listview_inbox_item_container})
  void itemClicked() {
    if (listener != null) {
      listener.onItemClicked(screenName, id, position);
    }
  }

  @OnClick(R.id.listview_inbox_item_icon_imageview)
  void iconClicked() {
    if (listener != null) {
      listener.onIconClicked(screenName);
    }
  }
}
