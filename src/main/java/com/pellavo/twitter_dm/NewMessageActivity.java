/*
 * Loads up to 200 accounts the signed-in user follows into a searchable list, with a banner ad.
 * Typing in the menu's search view filters the adapter. Tapping a row finds that user by screen
 * name and opens DetailActivity for a fresh conversation. Until the friends request succeeds there
 * is no adapter, so search input is ignored.
 */
package com.pellavo.twitter_dm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.pellavo.twitter_dm.adapter.SearchListViewAdapter;
import com.pellavo.twitter_dm.api.TwitterRestApiClient;
import com.pellavo.twitter_dm.model.Friends;
import com.pellavo.twitter_dm.model.Users;
import com.pellavo.twitter_dm.util.AdmobUtils;
import com.pellavo.twitter_dm.view.ErrorSnackbar;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.List;

/**
 * Picks a followed user, filtered by the search box, and opens a new chat with them.
 */
public class NewMessageActivity extends AppCompatActivity implements SearchListViewAdapter.Listener, SearchView.OnQueryTextListener {

    @BindView(R.id.activity_new_message_container) LinearLayout container;
    @BindView(R.id.activity_new_message_listview) ListView listView;
    @BindView(R.id.activity_new_message_progressbar) SmoothProgressBar progressBar;
    @BindView(R.id.activity_new_massage_adview) AdView adView;

    /**
     * Both are set only when the friends request succeeds; they stay null before that and after a
     * failure.
     */
    private SearchListViewAdapter adapter;
    private List<Users> users;

    public static Intent createIntent(Context context) {
        return new Intent(context, NewMessageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle(R.string.navigation_new_message);
        adView.loadAd(AdmobUtils.getAdRequest());

        // The progress bar runs until the request ends, whether it succeeds or fails.
        progressBar.progressiveStart();
        new TwitterRestApiClient(TwitterCore.getInstance().getSessionManager().getActiveSession())
                .friends().index(200).enqueue(new Callback<Friends>() {
            @Override
            public void success(Result<Friends> result) {
                progressBar.progressiveStop();
                users = result.data.getUsers();
                // The activity serves as both context and listener, so row taps come back to
                // onItemClicked.
                adapter = new SearchListViewAdapter(NewMessageActivity.this, users, NewMessageActivity.this);
                listView.setAdapter(adapter);
            }

            @Override
            public void failure(TwitterException exception) {
                progressBar.progressiveStop();
                ErrorSnackbar.show(NewMessageActivity.this, container, exception);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_message, menu);
        ((SearchView) menu.findItem(R.id.menu_search).getActionView()).setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // Text typed before the list loads is dropped, and the list then shows unfiltered until
        // the next change.
        if (adapter != null) {
            adapter.getFilter().filter(text);
        }
        // Returning true marks the change as handled.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        // Submitting filters the same way as typing.
        return onQueryTextChange(text);
    }

    //implements SearchListViewAdapter.Listener
    @Override
    public void onItemClicked(String screenName) {
        // Linear search by screen name: the first match wins, and no match does nothing.
        for (Users user : users) {
            if (user.getScreenName().equals(screenName)) {
                // No message list: DetailActivity closes after the first send.
                startActivity(DetailActivity.createIntent(this, null, user.getId(), screenName));
                return;
            }
        }
    }
}
