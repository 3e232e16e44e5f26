/*
 * Holds the views of one followed-user row. ButterKnife fills the bound fields in the constructor,
 * and bind writes one user into them and keeps the screen name. A tap on the row container then
 * passes that screen name to the listener.
 */
package com.pellavo.twitter_dm.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.model.Users;
import com.pellavo.twitter_dm.util.StringUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One followed user: icon, name and screen name; a tap hands on the screen name.
 */
public class FriendsItemViewHolder {
  @BindView(R.id.listview_friends_item_icon_imageview) CircleImageView iconImageView;
  @BindView(R.id.listview_friends_item_name) TextView nameTextView;
  @BindView(R.id.listview_friends_item_id) TextView idTextView;
  private Listener listener;
  private View view;

  /**
   * bind sets this, so if the holder is bound again, a tap reports the latest user.
   */
  private String screenName;

  public interface Listener {
    void onItemClicked(String screenName);
  }

  public FriendsItemViewHolder(View view, Listener listener) {
    this.view = view;
    this.listener = listener;
    ButterKnife.bind(this, view);
  }

  public void bind(Users user, int position) {
    screenName = user.getScreenName();
    nameTextView.setText(user.getName());
    idTextView.setText("@" + screenName);
    // An empty URL shows a grey fill instead of loading anything. Otherwise Picasso loads the
    // bigger icon, shows grey while it loads and skips the fade.
    if (user.getProfileImageUrl().isEmpty()) {
      iconImageView.setImageResource(android.R.color.darker_gray);
    } else {
      Picasso.with(view.getContext()).load(StringUtils.biggerProfileImageUrl(user.getProfileImageUrl()))
          .placeholder(ContextCompat.getDrawable(view.getContext(), android.R.color.darker_gray))
          .noFade()
          .into(iconImageView);
    }
  }

  @OnClick(R.id.listview_friends_item_container)
  void itemClicked() {
    // With no listener, taps are ignored.
    if (listener != null) {
      listener.onItemClicked(screenName);
    }
  }
}
