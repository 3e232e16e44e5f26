/*
 * Fetches recent direct messages, groups them by each participant id, hands the grouping to the
 * host activity and lists one row per other user. fetchDirectMessage resets the shared collections
 * and starts the asynchronous request. Its success callback fills sortedDirectMessagesMap and
 * userSet, and setAllDirectMessages sorts each group, notifies the Listener and builds the
 * adapter. Pull-to-refresh reruns the fetch unless one is in progress, and a row tap opens that
 * conversation in DetailActivity. A UserGetCompleteEvent received while the fragment is started
 * redraws the list.
 */
package com.pellavo.twitter_dm.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.pellavo.twitter_dm.DetailActivity;
import com.pellavo.twitter_dm.LoginActivity;
import com.pellavo.twitter_dm.MainActivity;
import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.adapter.HomeListViewAdapter;
import com.pellavo.twitter_dm.api.TwitterRestApiClient;
import com.pellavo.twitter_dm.comparator.DateComparator;
import com.pellavo.twitter_dm.comparator.HomeDateComparator;
import com.pellavo.twitter_dm.event.UserGetCompleteEvent;
import com.pellavo.twitter_dm.model.DirectMessage;
import com.pellavo.twitter_dm.model.DirectMessageResponse;
import com.pellavo.twitter_dm.uimodel.HomeUser;
import com.pellavo.twitter_dm.util.AdgUtils;
import com.pellavo.twitter_dm.util.AdmobUtils;
import com.pellavo.twitter_dm.view.ErrorSnackbar;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends AbsFragment implements SwipeRefreshLayout.OnRefreshListener,
        HomeListViewAdapter.Listener {

    @BindView(R.id.fragment_main_listview)
    ListView listView;
    @BindView(R.id.fragment_main_container)
    LinearLayout container;
    @BindView(R.id.fragment_main_progressbar)
    SmoothProgressBar progressBar;
    @BindView(R.id.fragment_home_adview)
    AdView adView;
    @BindView(R.id.fragment_main_swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fragment_main_empty_textview)
    TextView emptyTextView;

    private HomeListViewAdapter adapter;

    /**
     * Maps each participant id to every fetched message it sent or received; replaced on each
     * fetch.
     */
    private Map<String, List<DirectMessage>>
            sortedDirectMessagesMap = new HashMap<>();
    private List<DirectMessage>
            directMessages = new ArrayList<>();

    /**
     * Holds every id already used as a map key; the grouping loop checks it instead of the map.
     */
    private Set<String>
            userSet = new HashSet<>();

    private TwitterSession session;
    private AdgUtils adgUtils;

    /**
     * The host activity, cast in initView; it receives the grouped messages after each successful
     * fetch.
     */
    private Listener listener;

    public interface Listener {

        /**
         * 전체 메시지가 수신되었을 때 호출된다.
         */
        void onCompleteMessages(Map<String, List<DirectMessage>> sortedDirectMessagesMap, List<DirectMessage> directMessages, Set<String> userSet);
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.navigation_home);
    }

    /**
     * Registration spans onStart to onStop, so events posted while the fragment is stopped are not
     * delivered here.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View v) {
        // Throws ClassCastException if the host activity does not implement Listener.
        listener = (Listener) getActivity();

        // Stored for building the request client and for telling which side of a message is the
        // signed-in user.
        session = TwitterCore.getInstance().getSessionManager().getActiveSession();

        adView.loadAd(AdmobUtils.getAdRequest());

        initSwipeRefreshLayout();
        fetchDirectMessage();
    }

    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void fetchDirectMessage() {

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.progressiveStart();
            // setActivated(true) is the in-flight flag that onRefresh reads; the failure callback
            // and setAllDirectMessages clear it.
            progressBar.setActivated(true);
        }

        // Fresh instances so that a refresh does not append to the previous grouping.
        sortedDirectMessagesMap = new HashMap<>();
        directMessages = new ArrayList<>();
        userSet = new HashSet<>();

        indexDirectMessage();
    }

    private void indexDirectMessage() {

        // Without an active session the request cannot be made, so the login screen opens and the
        // host activity finishes.
        if (TwitterCore.getInstance().getSessionManager()
                .getActiveSession() == null) {
            startActivity(LoginActivity.createIntent(getContext()));
            getActivity().finish();
            return;
        }

        // The request uses the session stored in initView, not the one just checked.
        new TwitterRestApiClient(session)
                .directMessage()
                .indexDirectMessage(50)
                .enqueue(new Callback<DirectMessageResponse>() {
                    @Override
                    public void success(Result<DirectMessageResponse> serviceResult) {
                        directMessages = serviceResult.data.getEvents();

                        // Null checks here and below cover a response that arrives after
                        // onDestroyView cleared the bindings.
                        if (directMessages.isEmpty()) {
                            if (emptyTextView != null) {
                                emptyTextView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (emptyTextView != null) {
                                emptyTextView.setVisibility(View.GONE);
                            }
                        }

                        // Group each message under both its sender and its recipient
                        for (DirectMessage message : directMessages) {

                            // Example: m1 from A to B puts [m1] under both A and B. m2 from B to A
                            // then finds both ids in userSet and appends, so A and B each hold
                            // [m1, m2].
                            String senderId = message.getMessageCreate().getSenderId();
                            String recipientId = message.getMessageCreate().getTarget().getRecipientId();

                            // userSet stands in for the map's keys. Both ids are added only after
                            // both branches, so an id found here always has a list.
                            if (userSet.contains(senderId)) {
                                sortedDirectMessagesMap.get(senderId).add(message);
                            } else {
                                List<DirectMessage> messages = new ArrayList<>();
                                messages.add(message);
                                sortedDirectMessagesMap
                                        .put(senderId, messages);
                            }

                            if (userSet.contains(recipientId)) {
                                sortedDirectMessagesMap.get(recipientId).add(message);
                            } else {
                                List<DirectMessage> messages = new ArrayList<>();
                                messages.add(message);
                                sortedDirectMessagesMap
                                        .put(recipientId, messages);
                            }

                            userSet.add(senderId);
                            userSet.add(recipientId);
                        }

                        setAllDirectMessages();
                    }

                    @Override
                    public void failure(TwitterException exception) {
                        // The list keeps its previous adapter, but the collections stay empty from
                        // the reset, so row taps do nothing until a fetch succeeds.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        if (progressBar != null) {
                            progressBar.progressiveStop();
                            progressBar.setActivated(false);
                        }

                        ErrorSnackbar.show(getContext(), container, exception);
                    }
                });
    }

    /**
     * 수신된 메시지를 정렬하여 listener와 adapter에 넘겨준다.
     */
    private void setAllDirectMessages() {
        // Sorts each list in place with DateComparator; getSortedHomeUsers then takes the last
        // element of each as the row's message.
        for (String key : sortedDirectMessagesMap.keySet()) {
            Collections.sort(sortedDirectMessagesMap.get(key), new DateComparator());
        }

        // Called before the listView check, so the activity gets the data even when the view is
        // gone.
        if (listener != null) {
            listener.onCompleteMessages(sortedDirectMessagesMap, directMessages, userSet);
        }

        adapter = new HomeListViewAdapter(getContext(), getSortedHomeUsers(sortedDirectMessagesMap), this);

        // When the view is gone the indicators are not stopped here; their fields are null after
        // unbind as well.
        if (listView == null) return;
        listView.setAdapter(adapter);

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (progressBar != null) {
            progressBar.progressiveStop();
            progressBar.setActivated(false);
        }
    }

    private List<HomeUser> getSortedHomeUsers(Map<String, List<DirectMessage>> sortedDirectMessagesMap) {
        List<HomeUser> homeUsers = new ArrayList<>();

        // Each map key yields at most one row, and the key equal to MainActivity.mySenderId is
        // skipped.
        for (String senderId : sortedDirectMessagesMap.keySet()) {
            boolean ownFlag;

            if (senderId.equals(MainActivity.mySenderId)) {
                continue;
            }

            DirectMessage lastDM = sortedDirectMessagesMap.get(senderId).get(sortedDirectMessagesMap.get(senderId).size() - 1);

            String userName;

            // userName is the other user's id; ownFlag is true when the signed-in user received the
            // last message.
            if (lastDM.getMessageCreate().getTarget().getRecipientId().equals(String.valueOf(session.getUserId()))) {
                userName = lastDM.getMessageCreate().getSenderId();
                ownFlag = true;
            } else {
                userName = lastDM.getMessageCreate().getTarget().getRecipientId();
                ownFlag = false;
            }

            homeUsers.add(new HomeUser(senderId, userName,
                    lastDM.getMessageCreate().getMessageData().getText(), lastDM.getCreatedAt(), null, ownFlag));
        }

        // Row order comes from HomeDateComparator, independent of the map's iteration order.
        Collections.sort(homeUsers, new HomeDateComparator());
        return homeUsers;
    }

    @Override
    public void onRefresh() {
        // Refresh is ignored while the progress bar is activated, from a fetch's start to its
        // answer, so two fetches do not overlap.
        if (!progressBar.isActivated()) {
            fetchDirectMessage();
        }
    }

    @Override
    public void onItemClicked(String id, String screenName) {
        // The map is empty from a fetch's start until its success, and after a failed fetch, so
        // taps then open nothing.
        if (!sortedDirectMessagesMap.isEmpty()) {
            startActivity(DetailActivity.createIntent(getContext(), sortedDirectMessagesMap.get(id), id, screenName));
        }
    }

    /**
     * ユーザー情報の取得完了時にリストを再描画する。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserGetCompleteEvent event) {
        // adapter stays null until the first fetch succeeds.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
