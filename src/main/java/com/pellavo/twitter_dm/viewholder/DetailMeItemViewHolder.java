/*
 * Holds the views of one message row and fills them from a DirectMessage list on each bind, taking
 * the sender's name and icon from MainActivity.userInfoMap. bind caches the message id, position
 * and screen name that the click handlers pass to the Listener. It binds no message container and
 * plays no entrance animation.
 */
package com.pellavo.twitter_dm.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.squareup.picasso.Picasso;
import com.pellavo.twitter_dm.MainActivity;
import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.model.DirectMessage;
import com.pellavo.twitter_dm.uimodel.UserInfo;
import com.pellavo.twitter_dm.util.StringUtils;
import com.pellavo.twitter_dm.util.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DetailMeItemViewHolder {
  @BindView(R.id.listview_detail_item_container) FrameLayout container;
  @BindView(R.id.listview_detail_item_icon_imageview) CircleImageView iconImageView;
  @BindView(R.id.listview_detail_item_id) TextView idTextView;
  @BindView(R.id.listview_detail_item_body) TextView bodyTextView;
  @BindView(R.id.listview_detail_item_time) TextView timeTextView;
  private Listener listener;
  private View view;

  private int position;
  private String id;
  private String screenName;

  public DetailMeItemViewHolder(View view, Listener listener) {
    this.view = view;
    this.listener = listener;
    ButterKnife.bind(this, view);
  }

  /**
   * A null list leaves the row untouched; position must be a valid index into items.
   */
  public void bind(List<DirectMessage> items, int position) {
    if (items == null) {
      return;
    }
    this.position = position;
    DirectMessage item = items.get(position);
    id = item.getId();
    bodyTextView.setText(item.getMessageCreate().getMessageData().getText());
    timeTextView.setText(TimeUtils.getConvertedDate(item.getCreatedAt()));
    final UserInfo userInfo = MainActivity.userInfoMap.get(item.getMessageCreate().getSenderId());
    // With no entry for the sender, the body and time are already updated, but screenName, the id
    // text and the icon keep the values from the previous bind, and a later icon click reports
    // that old name.
    if (userInfo == null) {
      return;
    }
    screenName = userInfo.getScreenName();
    idTextView.setText(userInfo.getScreenName());
    // An empty URL means a gray fill with no load; otherwise Picasso shows gray until the image
    // arrives, with no fade.
    if (userInfo.getIconImageUrl().isEmpty()) {
      iconImageView.setImageResource(android.R.color.darker_gray);
    } else {
      Picasso.with(view.getContext()).load(StringUtils.biggerProfileImageUrl(userInfo.getIconImageUrl()))
          .placeholder(ContextCompat.getDrawable(view.getContext(), android.R.color.darker_gray))
          .noFade()
          .into(iconImageView);
    }
  }

  @OnClick({R.id.listview_detail_item_body, R.id.listview_detail_item_container})
  void containerClicked() {
    YoYo.with(Techniques.Bounce)
        .duration(600)
        .playOn(container);
  }

  @OnClick(R.id.listview_detail_item_icon_imageview)
  void iconClicked() {
    if (listener != null) {
      listener.onItemClicked(screenName);
    }
  }

  /**
   * Returns true so the long press is consumed and no click or bounce follows it.
   */
  @OnLongClick({R.id.listview_detail_item_container, R.id.listview_detail_item_body})
  boolean itemLongClicked() {
    if (listener != null) {
      listener.onItemLongClicked(screenName, id, position);
    }
    return true;
  }

  public interface Listener {
    void onItemClicked(String screenName);
    void onItemLongClicked(String screenName, String messageId, int position);
  }
}
