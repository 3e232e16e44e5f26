/*
 * Fills one row for a direct message that was sent, showing the recipient's "@" screen name, the
 * message text, the converted creation time and the recipient's profile image. The recipient's
 * details come from the shared user map, looked up by recipient id. bind() stores the screen name,
 * message id and position. A tap on the body or the container reports all three to the listener. A
 * tap on the icon reports only the screen name.
 */
package com.pellavo.twitter_dm.viewholder;

import android.graphics.drawable.Drawable;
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
import com.pellavo.twitter_dm.model.MessageCreate;
import com.pellavo.twitter_dm.uimodel.UserInfo;
import com.pellavo.twitter_dm.util.StringUtils;
import com.pellavo.twitter_dm.util.TimeUtils;

import java.util.Map;

public class SentItemViewHolder {

	@BindView(R.id.listview_sent_item_icon_imageview)
	ImageView iconImageView;
	@BindView(R.id.listview_sent_item_id)
	TextView idTextView;
	@BindView(R.id.listview_sent_item_body)
	TextView bodyTextView;
	@BindView(R.id.listview_sent_item_time)
	TextView timeTextView;

	private View view;
	private String screenName;
	private String id;
	private int position;
	private Listener listener;

	/**
	 * Holds the map that MainActivity.userInfoMap refers to when the holder is created. Entries
	 * added to that map later are seen here, but if the static field is later reassigned, this
	 * field does not follow.
	 */
	private Map<String, UserInfo> userInfoMap = MainActivity.userInfoMap;

	public interface Listener{
		public void onItemClicked(String screenName, String messageId, int position);
		public void onIconClicked(String screenName);
	}

	public SentItemViewHolder(View view, Listener listener){
		this.view = view;
        this.listener = listener;
		ButterKnife.bind(this, view);
	}

	/**
	 * A null message returns early and leaves the row unchanged. The position is stored only so it
	 * can be handed back through onItemClicked.
	 */
	public void bind(final DirectMessage directMessage, int position){
		if (directMessage == null){
			return;
		}
		this.position = position;
		id = directMessage.getId();
        final MessageCreate messageCreate = directMessage.getMessageCreate();
		// The recipient must already be in the map, or the calls below throw on null.
		UserInfo recipientUserInfo = userInfoMap.get(messageCreate.getTarget().getRecipientId());
		screenName = recipientUserInfo.getScreenName();
		idTextView.setText("@"+screenName);
		bodyTextView.setText(messageCreate.getMessageData().getText());
		timeTextView.setText(TimeUtils.getConvertedDate(directMessage.getCreatedAt()));
		// The icon is the recipient's, like the name.
		if (recipientUserInfo.getIconImageUrl().isEmpty()){
			iconImageView.setImageResource(android.R.color.darker_gray);
		}else {
			Drawable defaultDrawable = ContextCompat.getDrawable(view.getContext(),android.R.color.darker_gray);
			// The stored URL goes through StringUtils.biggerProfileImageUrl before loading. The
			// gray placeholder shows until Picasso delivers the image.
			Picasso.with(view.getContext())
					.load(StringUtils.biggerProfileImageUrl(recipientUserInfo.getIconImageUrl()))
					.placeholder(defaultDrawable)
					.noFade()
					.into(iconImageView);
		}
	}

	@OnClick({R.id.listview_sent_item_body, R.id.listview_sent_item_container})
	void itemClicked(){
		if (listener != null){
			listener.onItemClicked(screenName, id, position);
		}
	}

	/**
	 * The icon has its own callback, separate from the body and container, so tapping the image
	 * can lead somewhere other than the message.
	 */
	@OnClick(R.id.listview_sent_item_icon_imageview)
	void iconClicked(){
		if (listener != null){
			listener.onIconClicked(screenName);
		}
	}

}
