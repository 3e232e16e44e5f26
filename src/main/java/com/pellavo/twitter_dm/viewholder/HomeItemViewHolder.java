/*
 * Holds the views of one Home row, which the constructor binds with ButterKnife. bind reads the
 * row's HomeUser by position, fills in the text and time, and looks up the partner in the shared
 * MainActivity.userInfoMap for the screen name and icon. A tap on the row container passes the id
 * and screen name from the last bind to the listener.
 */
package com.pellavo.twitter_dm.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellavo.twitter_dm.MainActivity;
import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.uimodel.HomeUser;
import com.pellavo.twitter_dm.uimodel.UserInfo;
import com.pellavo.twitter_dm.util.StringUtils;
import com.pellavo.twitter_dm.util.TimeUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * One Home row: the partner's screen name and icon from MainActivity.userInfoMap, the last text
 * and its time.
 */
public class HomeItemViewHolder {
  @BindView(R.id.listview_home_item_icon_imageview) CircleImageView iconImageView;
  @BindView(R.id.listview_home_item_id) TextView idTextView;
  @BindView(R.id.listview_home_item_body) TextView bodyTextView;
  @BindView(R.id.listview_home_item_time) TextView timeTextView;
  private Listener listener;
  private View view;

  private String id;
  private String screenName;

  public HomeItemViewHolder(View view, Listener listener) {
    this.view = view;
    this.listener = listener;
    ButterKnife.bind(this, view);
  }

  public void bind(List<HomeUser> items, int position) {
    HomeUser item = items.get(position);
    id = item.getId();
    bodyTextView.setText(item.getText());
    timeTextView.setText(TimeUtils.getConvertedDate(item.getCreatedAt()));
    // The user info arrives after the messages; UserGetCompleteEvent redraws the row then.
    final UserInfo userInfo = MainActivity.userInfoMap.get(id);
    // Until the map holds this id, the screen name is null and the id text is empty, so a tap at
    // that point reports a null screen name.
    screenName = userInfo == null ? null : userInfo.getScreenName();
    idTextView.setText(userInfo == null ? "" : "@" + screenName);
    // A missing user or an empty icon URL gives a grey fill; otherwise Picasso loads the bigger
    // icon with a grey placeholder.
    if (userInfo == null || userInfo.getIconImageUrl().isEmpty()) {
      iconImageView.setImageResource(android.R.color.darker_gray);
    } else {
      Picasso.with(view.getContext()).load(StringUtils.biggerProfileImageUrl(userInfo.getIconImageUrl()))
          .placeholder(ContextCompat.getDrawable(view.getContext(), android.R.color.darker_gray))
          .noFade()
          .into(iconImageView);
    }
  }

  @OnClick(R.id.listview_home_item_container)
  void itemClicked() {
    // With no listener, taps do nothing.
    if (listener != null) {
      listener.onItemClicked(id, screenName);
    }
  }

  public interface Listener {
    void onItemClicked(String id, String screenName);
  }
}
