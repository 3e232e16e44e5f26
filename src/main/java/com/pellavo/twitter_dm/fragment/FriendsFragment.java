/*
 * Shows a friends list fetched once per view through TwitterRestApiClient, mixed with the host
 * activity's native ads, plus a banner ad. The request runs asynchronously. Its callbacks stop the
 * progress bar and either fill the list or show an error snackbar. Tapping a row opens that user's
 * profile dialog.
 */
package com.pellavo.twitter_dm.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.adapter.FriendsListViewAdapter;
import com.pellavo.twitter_dm.api.TwitterRestApiClient;
import com.pellavo.twitter_dm.dialog.ProfileDialog;
import com.pellavo.twitter_dm.model.Friends;
import com.pellavo.twitter_dm.util.AdgUtils;
import com.pellavo.twitter_dm.util.AdmobUtils;
import com.pellavo.twitter_dm.view.ErrorSnackbar;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.List;

public class FriendsFragment extends AbsFragment implements FriendsListViewAdapter.Listener {

    @BindView(R.id.fragment_friends_container)
    LinearLayout container;
    @BindView(R.id.fragment_friends_listview)
    ListView listView;
    @BindView(R.id.fragment_friends_progressbar)
    SmoothProgressBar progressBar;
    @BindView(R.id.fragment_friends_adview)
    AdView adView;

    private AdgUtils adgUtils;

    public static FriendsFragment newInstance() {
        return new FriendsFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_friends;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.navigation_friends);
    }

    @Override
    protected void initView(View v) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        adView.loadAd(AdmobUtils.getAdRequest());

        // The client is built per view from whichever session is active at that moment.
        TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();

        TwitterRestApiClient
                client = new TwitterRestApiClient(session);

        // Callbacks can arrive after onDestroyView has set the bound fields to null, hence the
        // null checks before touching any view.
        client.friends().index(200).enqueue(new Callback<Friends>() {
            @Override
            public void success(Result<Friends> result) {
                if (progressBar != null) {
                    progressBar.progressiveStop();
                }
                if (listView == null) return;

                // Users are serialised and parsed back through Friends so the result is a
                // List<Object>, which is what gets passed to addNativeAds together with the ads.
                List<Object> friendList = Friends.fromJson(Friends.toJson(result.data.getUsers()));
                List<UnifiedNativeAd> nativeAds = getNativeAds();
                // FriendsFragment.this is needed because a bare this here would be the Callback.
                FriendsListViewAdapter adapter = new FriendsListViewAdapter(getContext(), AdmobUtils.addNativeAds(friendList, nativeAds), FriendsFragment.this);
                listView.setAdapter(adapter);
            }

            @Override
            public void failure(TwitterException exception) {
                if (progressBar != null) {
                    progressBar.progressiveStop();
                }
                ErrorSnackbar.show(getContext(), container, exception);
            }
        });

    }

    @Override
    public void onItemClicked(String screenName) {
        // The row's screen name alone identifies whose profile the dialog shows.
        ProfileDialog.newInstance(screenName).show(getFragmentManager(), "profile");
    }
}
