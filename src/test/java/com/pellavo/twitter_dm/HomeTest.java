/*
 * Signs in through AppStart and checks the Home fragment: one row per partner with the latest
 * message, the empty text for an account with no messages, swipe refresh, and how Home reports a
 * rate limit, an expired session and an unreachable server. Server state is changed through
 * twitter() or by stopping the servers, and Home is refreshed by calling HomeFragment.onRefresh
 * directly.
 */
package com.pellavo.twitter_dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pellavo.twitter_dm.fragment.HomeFragment;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

import org.junit.Test;

/** Jobs 1 (sign in), 2 (Home) and 16 (errors). */
public class HomeTest extends AppTestBase {

  @Test
  public void signInShowsOneRowPerPartnerNewestFirst() {
    MainActivity main = AppStart.signIn();
    ListView rows = AppStart.waitForHome(main);

    assertEquals("maya", TwitterCore.getInstance().getSessionManager().getActiveSession().getUserName());
    // Five messages with two partners collapse to two rows, and bob's last message is newer than
    // alice's.
    assertEquals(2, rows.getAdapter().getCount());
    assertEquals("@bob", text(rows.getChildAt(0), R.id.listview_home_item_id));
    assertEquals("Thanks Bob, got them.", text(rows.getChildAt(0), R.id.listview_home_item_body));
    assertEquals("@alice", text(rows.getChildAt(1), R.id.listview_home_item_id));
    assertEquals("Great, see you then!", text(rows.getChildAt(1), R.id.listview_home_item_body));
  }

  @Test
  public void accountWithoutMessagesShowsTheEmptyText() {
    // Setting this property before signIn signs the app in as carol, who has no messages.
    System.setProperty("twitter.account.token", "token-carol");
    MainActivity main = AppStart.signIn();
    View empty = main.findViewById(R.id.fragment_main_empty_textview);
    AppStart.waitFor(() -> empty.getVisibility() == View.VISIBLE);

    assertTrue(shows(main, "No messages"));
    assertEquals(0, ((ListView) main.findViewById(R.id.fragment_main_listview)).getAdapter().getCount());
  }

  @Test
  public void swipeRefreshLoadsNewMessages() throws Exception {
    MainActivity main = AppStart.signIn();
    ListView rows = AppStart.waitForHome(main);
    // Alice sends a new message as another client would, so only a refresh can show it.
    twitter("POST", "1.1/direct_messages/events/new.json", "token-alice",
        "{\"event\":{\"type\":\"message_create\",\"message_create\":{\"target\":{\"recipient_id\":\"1001\"},"
            + "\"message_data\":{\"text\":\"One more thing\"}}}}");

    SwipeRefreshLayout swipe = main.findViewById(R.id.fragment_main_swiperefreshlayout);
    HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_main_content);
    swipe.setRefreshing(true);
    // Sets the spinner and calls onRefresh as a swipe would; the wait then needs the spinner
    // stopped and alice's new message in the top row.
    home.onRefresh();
    AppStart.waitFor(() -> !swipe.isRefreshing() && rows.getChildCount() > 0 && text(rows.getChildAt(0), R.id.listview_home_item_body).equals("One more thing"));

    assertEquals("@alice", text(rows.getChildAt(0), R.id.listview_home_item_id));
    assertEquals("One more thing", text(rows.getChildAt(0), R.id.listview_home_item_body));
  }

  @Test
  public void errorsShowTheLimitOpenLoginOrShowTheCode() throws Exception {
    MainActivity main = AppStart.signIn();
    AppStart.waitForHome(main);
    HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_main_content);

    // The list endpoint allows 15 calls a window; Home made one.
    for (int i = 0; i < 14; i++) twitter("GET", "1.1/direct_messages/events/list.json", "token-maya", null);
    // Home's load plus the 14 calls make 15, so this refresh is the sixteenth call and gets 429.
    home.onRefresh();
    assertTrue(waitShows(main, "Api Limit: 429"));

    // With a session whose token the server rejects, a new MainActivity sends the user to
    // LoginActivity.
    TwitterCore.getInstance().getSessionManager().setActiveSession(new TwitterSession("expired", 1001, "maya"));
    MainActivity again = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
    AppStart.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
    assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

    runPastSnackbar();
    AppStart.stopServers();
    // With the servers stopped the request gets no HTTP status, which Home shows as code 0.
    home.onRefresh();
    assertTrue(waitShows(main, "Error: 0"));
    // Restarts the servers, since the @After step stops them again.
    AppStart.startServers("token-maya");
  }
}
