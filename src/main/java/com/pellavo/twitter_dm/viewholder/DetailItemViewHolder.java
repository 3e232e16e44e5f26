/*
 * Holds the views of one message row and fills them from a DirectMessage list on each bind. bind
 * caches the message id, position and sender screen name, which the click handlers later hand to
 * the Listener, so clicks before the first bind report a null id and position 0. The sender's name
 * and icon come from the shared MainActivity.userInfoMap, keyed by sender id. The last row in the
 * list zooms in when its message is less than ONE_SECOND old.
 */
package com.pellavo.twitter_dm.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class DetailItemViewHolder {
  /**
   * This is the threshold for the entrance animation, compared against the difference between two
   * TimeUtils.getConvertedDateTime results.
   */
  private static final int ONE_SECOND = 1000;
  @BindView(R.id.listview_detail_item_container) FrameLayout container;
  @BindView(R.id.listview_detail_item_icon_imageview) CircleImageView iconImageView;
  @BindView(R.id.listview_detail_item_message_container) LinearLayout messageContainer;
  @BindView(R.id.listview_detail_item_id) TextView idTextView;
  @BindView(R.id.listview_detail_item_body) TextView bodyTextView;
  @BindView(R.id.listview_detail_item_time) TextView timeTextView;
  private Listener listener;
  private View view;

  private int position;
  private String id;
  private String screenName;

  public DetailItemViewHolder(View view, Listener listener) {
    this.view = view;
    this.listener = listener;
    ButterKnife.bind(this, view);
  }

  /**
   * A null list leaves the row as it was last bound; otherwise position must be a valid index into
   * items.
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
    screenName = userInfo.getScreenName();
    idTextView.setText(screenName);
    // An empty icon URL gets a plain gray fill instead of a Picasso load; a non-empty one shows
    // gray as a placeholder and the image appears without a fade.
    if (userInfo.getIconImageUrl().isEmpty()) {
      iconImageView.setImageResource(android.R.color.darker_gray);
    } else {
      Picasso.with(view.getContext()).load(StringUtils.biggerProfileImageUrl(userInfo.getIconImageUrl()))
          .placeholder(ContextCompat.getDrawable(view.getContext(), android.R.color.darker_gray))
          .noFade()
          .into(iconImageView);
    }

    // 受信直後のアイテムをアニメーション
    if (items.size() - 1 == position) {
      // A ParseException leaves diff at 0, which is under ONE_SECOND, so the last row still
      // animates; a negative diff animates too.
      long diff = 0;
      try {
        long now = TimeUtils.getConvertedDateTime(new Date().toString());
        long itemCreatedAt = TimeUtils.getConvertedDateTime(item.getCreatedAt());
        diff = now - itemCreatedAt;
      } catch (ParseException e) {
        e.printStackTrace();
      }
      if (diff < ONE_SECOND) {
        YoYo.with(Techniques.ZoomInLeft)
            .duration(600)
            .playOn(container);
      }
    }
  }

  /**
   * Clicks on the body or the container only play a bounce; they never reach the listener.
   */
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
   * Returning true consumes the long press, so Android sends no click after it and the bounce does
   * not play.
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
