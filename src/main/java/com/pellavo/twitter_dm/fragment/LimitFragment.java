/*
 * Screen listing API rate limits. initView requests rate_limit_status and, on success, turns the
 * answer into rows of endpoint name, limit and remaining calls for LimitListViewAdapter. The
 * layout, the title and the view setup are the hooks supplied to AbsFragment. Rows come in a fixed
 * order: direct messages, sent direct messages, users/show, friends/list, friendships/show and
 * rate_limit_status itself.
 */
package com.pellavo.twitter_dm.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.adapter.LimitListViewAdapter;
import com.pellavo.twitter_dm.api.TwitterRestApiClient;
import com.pellavo.twitter_dm.model.Limit;
import com.pellavo.twitter_dm.model.LimitDirectMessage;
import com.pellavo.twitter_dm.model.LimitResources;
import com.pellavo.twitter_dm.model.LimitValues;
import com.pellavo.twitter_dm.uimodel.ApiLimit;
import com.pellavo.twitter_dm.view.ErrorSnackbar;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists limit and remaining calls per endpoint from rate_limit_status.
 */
public class LimitFragment extends AbsFragment {

    @BindView(R.id.fragment_limit_container)
    LinearLayout container;
    @BindView(R.id.fragment_limit_listview)
    ListView listView;

    public static LimitFragment newInstance() {
        return new LimitFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_limit;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.navigation_limit);
    }

    @Override
    protected void initView(View v) {
        new TwitterRestApiClient(TwitterCore.getInstance().getSessionManager().getActiveSession())
                .limit().show().enqueue(new Callback<Limit>() {
            @Override
            public void success(Result<Limit> result) {
                // If listView is null when the answer arrives, the result is dropped rather than
                // shown.
                if (listView == null) return;
                listView.setAdapter(new LimitListViewAdapter(getContext(), toApiLimits(result.data.getResources())));
            }

            @Override
            public void failure(TwitterException exception) {
                // The error goes to a snackbar in the container, and the list stays empty.
                ErrorSnackbar.show(getContext(), container, exception);
            }
        });
    }

    /**
     * A group missing from the answer gives no rows.
     */
    private List<ApiLimit> toApiLimits(LimitResources resources) {
        // Example: an answer with only the users group, holding limit 900 and remaining 899, gives
        // a single row "/users/show/:id" with 900 and 899.
        List<ApiLimit> limits = new ArrayList<>();
        LimitDirectMessage directMessage = resources.getLimitDirectMessage();
        if (directMessage != null) {
            // The direct-message group yields two rows, each added only if its values are present.
            addLimit(limits, "/direct_messages", directMessage.getDmLimit());
            addLimit(limits, "/direct_messages/sent", directMessage.getDmSentLimit());
        }
        if (resources.getLimitUsers() != null) addLimit(limits, "/users/show/:id", resources.getLimitUsers().getLimitValues());
        if (resources.getLimitFriends() != null) addLimit(limits, "/friends/list", resources.getLimitFriends().getLimitValues());
        if (resources.getLimitFriendShip() != null) addLimit(limits, "/friendships/show", resources.getLimitFriendShip().getLimitValues());
        if (resources.getLimitLimit() != null) addLimit(limits, "/application/rate_limit_status", resources.getLimitLimit().getLimitValues());
        return limits;
    }

    private void addLimit(List<ApiLimit> limits, String name, LimitValues values) {
        // Null values add no row, so a group that is present but has no values is skipped too.
        if (values != null) {
            limits.add(new ApiLimit(name, values.getLimit(), values.getRemaining()));
        }
    }
}
