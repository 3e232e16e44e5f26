/*
 * Fills one search-result row with a user's name, their screen name prefixed with "@" and a round
 * profile image, and reports taps on the row to a listener. The constructor runs ButterKnife.bind
 * so the annotated views exist before bind() touches them. bind() stores the screen name that
 * itemClicked later passes on.
 */
package com.pellavo.twitter_dm.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.model.Users;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchItemViewHolder {

	@BindView(R.id.listview_search_item_icon_imageview)
	CircleImageView iconImageView;
	@BindView(R.id.listview_search_item_name)
	TextView nameTextView;
	@BindView(R.id.listview_search_item_id)
	TextView idTextView;

	private View view;
	private String screenName;
	private Listener listener;

	public interface Listener{
		public void onItemClicked(String screenName);
	}

	public SearchItemViewHolder(View view, Listener listener){
		this.view = view;
		this.listener = listener;
		ButterKnife.bind(this, view);
	}

	/**
	 * Reads the entry at position from the whole list, so position must be a valid index. A null
	 * list returns early and leaves the row showing whatever it showed before.
	 */
	public void bind(List<Users> usersList, int position){
		if (usersList == null){
			return;
		}
		Users user = usersList.get(position);
		screenName = user.getScreenName();
		nameTextView.setText(user.getName());
		idTextView.setText("@"+screenName);
		// An empty URL shows a plain gray fill and starts no network load. Otherwise Picasso shows
		// the same gray while it loads, then swaps in the image without a fade.
		if (user.getProfileImageUrl().isEmpty()){
			iconImageView.setImageResource(android.R.color.darker_gray);
		}else {
			Drawable defaultDrawable = ContextCompat.getDrawable(view.getContext(),android.R.color.darker_gray);
			Picasso.with(view.getContext())
					.load(user.getProfileImageUrl())
					.placeholder(defaultDrawable)
					.noFade()
					.into(iconImageView);
		}
	}

	/**
	 * Taps on the icon, the name, the id or the surrounding container all go to this one callback.
	 */
	@OnClick({R.id.listview_search_item_icon_imageview, R.id.listview_search_item_name, R.id.listview_search_item_id, R.id.listview_search_item_container})
	void itemClicked(){
		if (listener != null){
			listener.onItemClicked(screenName);
		}
	}

}
