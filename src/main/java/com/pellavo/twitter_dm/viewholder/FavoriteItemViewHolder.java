/*
 * Holds the views of one row bound from a list of JSON strings, each parsed into a DirectMessage
 * on bind. A mark icon shows whether the active Twitter session's user is the message's recipient,
 * and the sender's name and icon come from MainActivity.userInfoMap. bind keeps the parsed
 * message, position and screen name, which the click handlers pass to the Listener, so a click
 * before any bind passes null and 0.
 */
package com.pellavo.twitter_dm.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.pellavo.twitter_dm.MainActivity;
import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.model.DirectMessage;
import com.pellavo.twitter_dm.uimodel.UserInfo;
import com.pellavo.twitter_dm.util.StringUtils;
import com.pellavo.twitter_dm.util.TimeUtils;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FavoriteItemViewHolder {
  @BindView(R.id.listview_favorite_item_icon_imageview) ImageView iconImageView;
  @BindView(R.id.listview_favorite_item_id) TextView idTextView;
  @BindView(R.id.listview_favorite_item_body) TextView bodyTextView;
  @BindView(R.id.listview_favorite_item_time) TextView timeTextView;
  @BindView(R.id.listview_favorite_item_mark_imageview) CircleImageView markImageView;
  private Listener listener;
  private View view;
  /**
   * Read in the constructor and read again on every bind.
   */
  private TwitterSession session;

  private int position;
  private String id;
  private String screenName;
  private DirectMessage directMessage;

  public FavoriteItemViewHolder(View view, Listener listener) {
    this.view = view;
    this.listener = listener;
    ButterKnife.bind(this, view);
    session = TwitterCore.getInstance().getSessionManager().getActiveSession();
  }

  /**
   * An empty list returns before anything changes; when the list has items, position must be a
   * valid index.
   */
  public void bind(List<String> items, int position) {
    if (items.isEmpty()) {
      return;
    }
    this.position = position;
    directMessage = DirectMessage.fromJson(items.get(position));
    id = directMessage.getId();
    bodyTextView.setText(directMessage.getMessageCreate().getMessageData().getText());
    timeTextView.setText(TimeUtils.getConvertedDate(directMessage.getCreatedAt()));

    // Re-reading the session here makes the mark follow whichever session is active at bind time,
    // not the one that was active when the holder was built.
    session = TwitterCore.getInstance().getSessionManager().getActiveSession();
    // For example, an active user id of 12345 becomes the string "12345"; a recipient id of
    // "12345" picks the forward mark on the primary color, and any other recipient picks reply on
    // the accent color.
    if (String.valueOf(session.getUserId())
        .equals(directMessage.getMessageCreate().getTarget().getRecipientId())) {
      markImageView.setImageResource(R.drawable.ic_forward_white_18dp);
      markImageView.setCircleBackgroundColorResource(R.color.colorPrimary);
    } else {
      markImageView.setImageResource(R.drawable.ic_reply_white_18dp);
      markImageView.setCircleBackgroundColorResource(R.color.colorAccent);
    }

    final UserInfo userInfo = MainActivity.userInfoMap.get(directMessage.getMessageCreate().getSenderId());
    // An unknown sender clears the name and icon that a previous bind of this row set.
    if (userInfo == null) {
      screenName = null;
      idTextView.setText("");
      iconImageView.setImageResource(android.R.color.darker_gray);
      return;
    }
    screenName = userInfo.getScreenName();
    // The name is shown with an @ prefix, while screenName itself stays bare for the listener.
    idTextView.setText("@" + screenName);
    if (userInfo.getIconImageUrl().isEmpty()) {
      iconImageView.setImageResource(android.R.color.darker_gray);
    } else {
      Picasso.with(view.getContext()).load(StringUtils.biggerProfileImageUrl(userInfo.getIconImageUrl()))
          .placeholder(ContextCompat.getDrawable(view.getContext(), android.R.color.darker_gray))
          .noFade()
          .into(iconImageView);
    }
  }

  @OnClick({R.id.listview_favorite_item_container, R.id.listview_favorite_item_body})
  void itemClicked() {
    if (listener != null) {
      listener.onItemClicked(directMessage, position);
    }
  }

  @OnClick(R.id.listview_favorite_item_icon_imageview)
  void iconClicked() {
    if (listener != null) {
      listener.onIconClicked(screenName);
    }
  }

  public interface Listener {
    void onItemClicked(DirectMessage message, int position);
    void onIconClicked(String screenName);
  }
}
