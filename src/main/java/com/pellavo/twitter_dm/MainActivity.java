/*
 * Main screen that swaps fragments into activity_main_content from the options menu, starting with
 * Home. OneSignal pushes are parsed and posted on the default EventBus. Home reports its loaded
 * messages through onCompleteMessages, and the activity keeps them for the Inbox and Sent screens.
 * It also fetches each user those messages name, filling the static userInfoMap and posting
 * UserGetCompleteEvent after each one. The static mySenderId, taken from the active session,
 * decides which messages count as received or sent.
 */
package com.pellavo.twitter_dm;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.onesignal.OneSignal;
import com.pellavo.twitter_dm.api.TwitterRestApiClient;
import com.pellavo.twitter_dm.event.PushEvent;
import com.pellavo.twitter_dm.event.PushInputEvent;
import com.pellavo.twitter_dm.event.UserGetCompleteEvent;
import com.pellavo.twitter_dm.fragment.FavoritesFragment;
import com.pellavo.twitter_dm.fragment.FriendsFragment;
import com.pellavo.twitter_dm.fragment.HelpFragment;
import com.pellavo.twitter_dm.fragment.HomeFragment;
import com.pellavo.twitter_dm.fragment.InboxFragment;
import com.pellavo.twitter_dm.fragment.LimitFragment;
import com.pellavo.twitter_dm.fragment.SentFragment;
import com.pellavo.twitter_dm.model.DirectMessage;
import com.pellavo.twitter_dm.model.PushDirectMessage;
import com.pellavo.twitter_dm.model.Users;
import com.pellavo.twitter_dm.uimodel.UserInfo;
import com.pellavo.twitter_dm.view.ErrorSnackbar;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Launcher. Hosts the screens, keeps the messages Home loaded and the users they name, and turns
 * received pushes into events.
 */
public class MainActivity extends AppCompatActivity implements HomeFragment.Listener {

    /**
     * Static, so other classes can read it. It stays null until an onCreate finds an active
     * session, and after that it keeps its value across activity instances.
     */
    public static String mySenderId;
    /**
     * Shared cache from user id to screen name and icon URL, filled by onCompleteMessages and
     * never cleared here.
     */
    public static Map<String, UserInfo> userInfoMap = new HashMap<>();

    public List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    /**
     * Holds the messages last reported by Home. It is empty until then, so Inbox and Sent open
     * empty before Home has loaded.
     */
    private List<DirectMessage> directMessages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A push carrying a message becomes a PushEvent; one without is a typing notice whose
        // body is the typing user's screen name.
        OneSignal.startInit(this).setNotificationReceivedHandler(notification -> {
            JSONObject data = notification.payload.additionalData;
            DirectMessage message = data == null ? null : PushDirectMessage.fromJson(data.toString()).getDirectMessage();
            EventBus.getDefault().post(message == null ? new PushInputEvent(notification.payload.body) : new PushEvent(message));
        }).init();

        TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
        if (session != null) {
            mySenderId = String.valueOf(session.getUserId());
            OneSignal.sendTag("id", session.getUserName());
        }

        // Runs only on first creation. After recreation the fragment manager restores the fragment
        // that was shown, and replacing it here would reset the screen.
        if (savedInstanceState == null) {
            showFragment(HomeFragment.newInstance());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_home: showFragment(HomeFragment.newInstance()); return true;
            // Inbox and Sent get a filtered copy taken at this moment, so messages Home loads
            // later do not reach an Inbox or Sent screen that is already open.
            case R.id.menu_inbox: showFragment(InboxFragment.newInstance(filterMessages(true))); return true;
            case R.id.menu_sent: showFragment(SentFragment.newInstance(filterMessages(false))); return true;
            case R.id.menu_friends: showFragment(FriendsFragment.newInstance()); return true;
            case R.id.menu_favorites: showFragment(FavoritesFragment.newInstance()); return true;
            case R.id.menu_help: showFragment(HelpFragment.newInstance()); return true;
            case R.id.menu_new_message: startActivity(NewMessageActivity.createIntent(this)); return true;
            case R.id.menu_limit: showFragment(LimitFragment.newInstance()); return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFragment(Fragment fragment) {
        // No back-stack entry is added, so Back leaves the activity instead of returning to the
        // previous screen. commit() applies the change asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_content, fragment).commit();
    }

    /**
     * The messages the signed-in user received, or those they sent.
     */
    private List<DirectMessage> filterMessages(boolean received) {
        List<DirectMessage> messages = new ArrayList<>();
        for (DirectMessage message : directMessages) {
            // Example: with mySenderId "42", a message whose recipient is "42" is kept when
            // received is true, and one whose sender is "42" is kept when received is false. If
            // mySenderId is null, no message matches and the list is empty.
            String id = received ? message.getMessageCreate().getTarget().getRecipientId() : message.getMessageCreate().getSenderId();
            if (id.equals(mySenderId)) {
                messages.add(message);
            }
        }
        return messages;
    }

    //implements HomeFragment.Listener
    @Override
    public void onCompleteMessages(Map<String, List<DirectMessage>> sortedDirectMessagesMap, List<DirectMessage> directMessages, Set<String> userSet) {
        // Keeps the full list for filterMessages; the map grouped by conversation is not used
        // here.
        this.directMessages = directMessages;
        TwitterRestApiClient client = new TwitterRestApiClient(TwitterCore.getInstance().getSessionManager().getActiveSession());
        // Sends one users/show request per id, all in flight at once. Each success posts its own
        // UserGetCompleteEvent, so subscribers are notified once per user that arrives.
        for (String id : userSet) {
            client.users().show(id).enqueue(new Callback<Users>() {
                @Override
                public void success(Result<Users> result) {
                    userInfoMap.put(id, new UserInfo(result.data.getScreenName(), result.data.getProfileImageUrl()));
                    EventBus.getDefault().post(new UserGetCompleteEvent());
                }

                @Override
                public void failure(TwitterException exception) {
                    // A failed lookup leaves that id out of userInfoMap; the other requests carry
                    // on.
                    ErrorSnackbar.show(MainActivity.this, findViewById(R.id.activity_main_content), exception);
                }
            });
        }
    }
}
