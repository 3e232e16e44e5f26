/*
 * Connects SentItemViewHolder to its row layout by resource id. All four views go into the
 * holder's fields. The icon gets a listener that calls iconClicked, and the body and the container
 * get listeners that call itemClicked. The id and time views take no clicks, so they are looked up
 * and type-checked in one step and no reference to them is kept here. unbind() clears the holder's
 * four view fields and the three listeners, and a second call throws IllegalStateException.
 */
package com.pellavo.twitter_dm.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavo.twitter_dm.R;

public class SentItemViewHolder_ViewBinding implements Unbinder {
	private SentItemViewHolder target;

	/**
	 * Only the three views that were given a click listener are stored, so that unbind can detach
	 * those listeners.
	 */
	private View view2131296518;
	private View view2131296519;
	private View view2131296520;

	public SentItemViewHolder_ViewBinding(final SentItemViewHolder target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.listview_sent_item_icon_imageview, "field 'iconImageView' and method 'iconClicked'");
		target.iconImageView = Utils.castView(view, R.id.listview_sent_item_icon_imageview, "field 'iconImageView'", ImageView.class);
		view2131296520 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.iconClicked();
			}
		});
		// findRequiredViewAsType does the lookup and the type check in one call. It throws if the
		// view is missing or has the wrong type.
		target.idTextView = Utils.findRequiredViewAsType(source, R.id.listview_sent_item_id, "field 'idTextView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.listview_sent_item_body, "field 'bodyTextView' and method 'itemClicked'");
		target.bodyTextView = Utils.castView(view, R.id.listview_sent_item_body, "field 'bodyTextView'", TextView.class);
		view2131296518 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.itemClicked();
			}
		});
		target.timeTextView = Utils.findRequiredViewAsType(source, R.id.listview_sent_item_time, "field 'timeTextView'", TextView.class);
		// The container has no holder field, so it is only looked up and wired to itemClicked.
		view = Utils.findRequiredView(source, R.id.listview_sent_item_container, "method 'itemClicked'");
		view2131296519 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.itemClicked();
			}
		});
	}

	@Override
	public void unbind() {
		SentItemViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.iconImageView = null;
		target.idTextView = null;
		target.bodyTextView = null;
		target.timeTextView = null;

		// Each listener holds the holder it was created with, so removing the listeners stops
		// these views from calling into the holder after unbind.
		view2131296520.setOnClickListener(null);
		view2131296520 = null;
		view2131296518.setOnClickListener(null);
		view2131296518 = null;
		view2131296519.setOnClickListener(null);
		view2131296519 = null;
	}
}
