/*
 * Connects SearchItemViewHolder to its row layout. The constructor looks up the icon, name and id
 * views by resource id, checks their types, stores them in the holder's fields and gives each one
 * a click listener that calls itemClicked. The container gets the same listener. Each clicked view
 * is also kept in a field here so that unbind() can later remove its listener. unbind() clears the
 * holder's view fields and all four listeners, and it may run only once.
 */
package com.pellavo.twitter_dm.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavo.twitter_dm.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchItemViewHolder_ViewBinding implements Unbinder {
	/**
	 * unbind sets this to null, which is how a second unbind call is detected.
	 */
	private SearchItemViewHolder target;

	private View view2131296515;
	private View view2131296517;
	private View view2131296516;
	private View view2131296514;

	public SearchItemViewHolder_ViewBinding(final SearchItemViewHolder target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the layout lacks this id, and the text argument names the
		// field and method in that error. castView then checks that the view is a CircleImageView.
		view = Utils.findRequiredView(source, R.id.listview_search_item_icon_imageview, "field 'iconImageView' and method 'itemClicked'");
		target.iconImageView = Utils.castView(view, R.id.listview_search_item_icon_imageview, "field 'iconImageView'", CircleImageView.class);
		view2131296515 = view;
		// DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
		// handled, so a fast double tap reaches itemClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.itemClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.listview_search_item_name, "field 'nameTextView' and method 'itemClicked'");
		target.nameTextView = Utils.castView(view, R.id.listview_search_item_name, "field 'nameTextView'", TextView.class);
		view2131296517 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.itemClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.listview_search_item_id, "field 'idTextView' and method 'itemClicked'");
		target.idTextView = Utils.castView(view, R.id.listview_search_item_id, "field 'idTextView'", TextView.class);
		view2131296516 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.itemClicked();
			}
		});
		// The container has no field in the holder, so it is only looked up and given a listener.
		view = Utils.findRequiredView(source, R.id.listview_search_item_container, "method 'itemClicked'");
		view2131296514 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.itemClicked();
			}
		});
	}

	@Override
	public void unbind() {
		// Copies target to a local variable before clearing the field. This marks the binding as
		// unbound while still letting the holder's fields be nulled below.
		SearchItemViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.iconImageView = null;
		target.nameTextView = null;
		target.idTextView = null;

		view2131296515.setOnClickListener(null);
		view2131296515 = null;
		view2131296517.setOnClickListener(null);
		view2131296517 = null;
		view2131296516.setOnClickListener(null);
		view2131296516 = null;
		view2131296514.setOnClickListener(null);
		view2131296514 = null;
	}
}
