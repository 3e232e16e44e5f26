/*
 * Lists users and narrows them by screen name through a Filter. The adapter keeps two lists:
 * originalUsers is the full set and users is what is currently shown. They begin as the same list,
 * and each filter pass either restores the full list or swaps in a new list of matches. Row clicks
 * come from the holders and are passed on to the optional listener.
 */
package com.pellavo.twitter_dm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.model.Users;
import com.pellavo.twitter_dm.viewholder.SearchItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchListViewAdapter extends BaseAdapter implements SearchItemViewHolder.Listener, Filterable {
  private Context context;
  private List<Users> users;
  private Listener listener;

  /**
   * The unfiltered source that every filter pass searches; at first it is the same list object as
   * users.
   */
  List<Users> originalUsers;

  public SearchListViewAdapter(Context context, List<Users> users, Listener listener) {
    this.context = context;
    this.users = users;
    this.listener = listener;
    this.originalUsers = users;
  }

  @Override
  public int getCount() {
    return users.size();
  }

  @Override
  public Object getItem(int position) {
    return users.get(position);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    SearchItemViewHolder holder;
    if (convertView != null) {
      holder = (SearchItemViewHolder) convertView.getTag();
    } else {
      convertView = LayoutInflater.from(context).inflate(R.layout.listview_search_item, parent, false);
      holder = new SearchItemViewHolder(convertView, this);
      convertView.setTag(holder);
    }

    // The holder reads its entry from the currently shown list, which after filtering may be a
    // subset of originalUsers.
    holder.bind(users, position);

    return convertView;
  }

  @Override
  public void onItemClicked(String screenName) {
    // With no listener, clicks are dropped.
    if (listener != null) {
      listener.onItemClicked(screenName);
    }
  }

  @Override
  public Filter getFilter() {
    // A new Filter is made on each call, but all of them read and write this adapter's fields, so
    // they share state.
    return new Filter() {
      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        // Replaces the shown list with the filter's result, either a new list of matches or
        // originalUsers itself, and then refreshes the rows.
        users = (List<Users>) results.values;
        SearchListViewAdapter.this.notifyDataSetChanged();
      }

      @Override
      protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        List<Users> resultUsers = new ArrayList<>();

        // Guards a null source list so the filter below works on an empty list instead of failing.
        if (originalUsers == null) {
          originalUsers = new ArrayList<>();
        }

        // An empty or null query shows everything again by handing back originalUsers itself.
        if (constraint == null || constraint.length() == 0) {
          results.count = originalUsers.size();
          results.values = originalUsers;
        } else {
          // Matching ignores case and accepts any substring of the screen name; for example the
          // query "Bo" becomes "bo" and matches "RoboCop", because "robocop" contains "bo".
          constraint = constraint.toString().toLowerCase();
          for (int i = 0; i < originalUsers.size(); i++) {
            Users user = originalUsers.get(i);
            if (user.getScreenName().toLowerCase().contains(constraint.toString())) {
              resultUsers.add(user);
            }
          }
          results.count = resultUsers.size();
          results.values = resultUsers;
        }
        return results;
      }
    };
  }

  public interface Listener {
    void onItemClicked(String screenName);
  }
}
