/*
 * Lists the favourite messages kept in FavoritePreference, with a banner ad. Tapping a sender icon
 * opens that user's profile dialog. Tapping a row opens a FavoriteDialog that is given the row
 * position and this fragment. Its deletion callback then removes that row from the adapter and
 * confirms with a snackbar.
 */
package com.pellavo.twitter_dm.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.adapter.FavoriteListViewAdapter;
import com.pellavo.twitter_dm.dialog.FavoriteDialog;
import com.pellavo.twitter_dm.dialog.ProfileDialog;
import com.pellavo.twitter_dm.model.DirectMessage;
import com.pellavo.twitter_dm.preference.FavoritePreference;
import com.pellavo.twitter_dm.util.AdgUtils;
import com.pellavo.twitter_dm.util.AdmobUtils;

import java.util.ArrayList;
import java.util.Set;

public class FavoritesFragment extends AbsFragment implements FavoriteListViewAdapter.Listener,
        FavoriteDialog.Listener {

    @BindView(R.id.fragment_favorites_container)
    FrameLayout container;
    @BindView(R.id.fragment_favorites_listview)
    ListView listView;
    @BindView(R.id.fragment_favorites_no_item_textview)
    TextView noItemTextView;
    @BindView(R.id.fragment_favorites_adview)
    AdView adView;

    private FavoriteListViewAdapter adapter;
    private AdgUtils adgUtils;

    /**
     * Takes no arguments; all state is built in initView.
     */
    public static FavoritesFragment newInstance() {
        return new FavoritesFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_favorites;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.navigation_favorites);
    }

    @Override
    protected void initView(View v) {
        adView.loadAd(AdmobUtils.getAdRequest());

        // Favourites are read once per view, so changes made elsewhere show only when the view is
        // created again.
        FavoritePreference preference = new FavoritePreference(getContext());
        Set<String> favoriteMessageSet = preference.getFavorites();
        // The empty-state text is shown here and when the last favourite is deleted, never hidden,
        // since the list is built once per view.
        if (favoriteMessageSet.isEmpty()) {
            noItemTextView.setVisibility(View.VISIBLE);
        }
        // The Set is copied into a list so the adapter can address items by position.
        ArrayList<String> messages = new ArrayList<>(favoriteMessageSet);
        adapter = new FavoriteListViewAdapter(getContext(), messages, this);
        listView.setAdapter(adapter);

    }

    @Override
    public void onIconClicked(String senderScreenName) {
        // The sender's screen name alone identifies whose profile the dialog shows.
        ProfileDialog.newInstance(senderScreenName).show(getFragmentManager(), "profile");
    }

    @Override
    public void onItemClicked(DirectMessage message, int position) {
        // The position travels through the dialog and comes back in onFavoriteDeleted, so it must
        // still match the adapter row when the dialog answers.
        FavoriteDialog.newInstance(message, position, this).show(getFragmentManager(), "favorite");
    }

    @Override
    public void onFavoriteDeleted(int position) {
        // Removes the row at the position the dialog handed back; the adapter's remaining count
        // then decides the empty state.
        adapter.deleteMessage(position);
        if (adapter.getCount() == 0) noItemTextView.setVisibility(View.VISIBLE);
        Snackbar.make(container, getString(R.string.delete_complete), Snackbar.LENGTH_SHORT).show();
    }
}
