/*
 * Covers the Friends, profile dialog, Help, New message and API limit screens, each reached after
 * signing in with home(). Lists are opened with open() and read through text(); the New message
 * picker and the chat it starts are built by hand from the intents MainActivity records, as
 * Robolectric records started activities instead of launching them. Results are checked on screen,
 * in toasts, in the loaded WebView URL and on the server through twitter().
 */
package com.pellavo.twitter_dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.pellavo.twitter_dm.dialog.ProfileDialog;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10 (Friends), 11 (Profile), 13 (Help), 14 (New message) and 15 (API limits). */
public class ScreensTest extends AppTestBase {

  /**
   * Depth-first search of the view tree for the first SearchView, by type; returns null while none
   * is attached yet.
   */
  private static SearchView searchView(View view) {
    if (view instanceof SearchView) return (SearchView) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        SearchView found = searchView(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void friendsListsWhomTheUserFollowsAndATapShowsTheProfile() {
    MainActivity main = home();
    // Leaving Friends before its answer comes: the answer then finds the list unbound.
    leaveFor(main, R.id.menu_friends);
    // Leaving again and reopening Friends makes a new request whose answer fills the list now
    // shown.
    leaveFor(main, R.id.menu_favorites);
    ListView friends = open(main, R.id.menu_friends, R.id.fragment_friends_listview);

    // Friends lists the three followed users: alice, bob and carol.
    assertEquals(3, friends.getAdapter().getCount());
    assertEquals("@alice", text(friends.getChildAt(0), R.id.listview_friends_item_id));
    assertEquals("Bob Stone", text(friends.getChildAt(1), R.id.listview_friends_item_name));
    assertEquals("@carol", text(friends.getChildAt(2), R.id.listview_friends_item_id));

    // Tapping carol opens the "profile" dialog, whose name fills in only when her lookup is
    // answered.
    friends.getChildAt(2).performClick();
    main.getSupportFragmentManager().executePendingTransactions();
    View profile = ((ProfileDialog) main.getSupportFragmentManager().findFragmentByTag("profile")).getDialog().getWindow().getDecorView();
    AppStart.waitFor(() -> ((TextView) profile.findViewById(R.id.dialog_profile_name)).length() > 0);
    assertEquals("Carol King", text(profile, R.id.dialog_profile_name));
    assertEquals("@carol", text(profile, R.id.dialog_profile_id));
  }

  @Test
  public void profileOfAnUnknownUserShowsTheErrorToast() {
    MainActivity main = home();
    // Shows the dialog for a name the server does not know, so the lookup fails with 404 and the
    // code shows in a toast.
    ProfileDialog.newInstance("nobody").show(main.getSupportFragmentManager(), "profile");
    AppStart.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

    assertEquals("Error: 404", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void helpLoadsTheHelpPageInTheUsersLanguage() {
    MainActivity main = home();
    // The default locale is global, so it is saved here and restored in finally for the tests
    // after this one.
    Locale locale = Locale.getDefault();
    try {
      shadowOf(main).clickMenuItem(R.id.menu_help);
      AppStart.waitFor(() -> main.findViewById(R.id.fragment_help_webview) != null);
      WebView page = main.findViewById(R.id.fragment_help_webview);
      assertEquals("https://docs.example/twitter-dm-help.html", shadowOf(page).getLastLoadedUrl());

      // With Japanese as the default, choosing Help again loads the -ja page; the wait is for a
      // new WebView, because the screen is built anew.
      Locale.setDefault(Locale.JAPANESE);
      shadowOf(main).clickMenuItem(R.id.menu_help);
      AppStart.waitFor(() -> main.findViewById(R.id.fragment_help_webview) != page);
      WebView japanese = main.findViewById(R.id.fragment_help_webview);
      assertEquals("https://docs.example/twitter-dm-help-ja.html", shadowOf(japanese).getLastLoadedUrl());
    } finally {
      Locale.setDefault(locale);
    }
  }

  @Test
  public void newMessageFiltersTheFriendsAndSendsToTheChosenOne() throws Exception {
    MainActivity main = home();
    shadowOf(main).clickMenuItem(R.id.menu_new_message);
    // The menu item only records the intent, so the picker is built from it by hand.
    NewMessageActivity picker = Robolectric.buildActivity(NewMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    ListView users = picker.findViewById(R.id.activity_new_message_listview);
    // Waits for both the three users and the SearchView, since the search box is attached with the
    // menu.
    AppStart.waitFor(() -> users.getChildCount() == 3 && searchView(picker.getWindow().getDecorView()) != null);
    SearchView search = searchView(picker.getWindow().getDecorView());

    // "AL" finds only alice, so matching ignores case; an empty query brings all three back.
    search.setQuery("AL", false);
    AppStart.waitFor(() -> users.getAdapter().getCount() == 1);
    assertEquals("@alice", text(users.getChildAt(0), R.id.listview_search_item_id));
    search.setQuery("", false);
    AppStart.waitFor(() -> users.getAdapter().getCount() == 3);
    assertEquals(3, users.getAdapter().getCount());
    search.setQuery("Bo", false);
    // Also waits for the child row, because text() reads the row view and not the adapter.
    AppStart.waitFor(() -> users.getAdapter().getCount() == 1 && users.getChildCount() == 1);
    assertEquals("@bob", text(users.getChildAt(0), R.id.listview_search_item_id));

    users.getChildAt(0).performClick();
    Intent intent = shadowOf(picker).getNextStartedActivity();
    // The chosen user's id travels as sender_id, here bob's 1003.
    assertEquals("1003", intent.getStringExtra("sender_id"));
    DetailActivity chat = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    ((EditText) chat.findViewById(R.id.activity_detail_message_edittext)).setText("Lunch tomorrow?");
    chat.findViewById(R.id.activity_detail_submit_button).performClick();
    // Sending from a chat opened this way finishes the activity, and the message reaches bob's
    // list on the server.
    AppStart.waitFor(chat::isFinishing);
    assertTrue(chat.isFinishing());
    assertTrue(twitter("GET", "1.1/direct_messages/events/list.json", "token-bob", null).contains("Lunch tomorrow?"));
  }

  @Test
  public void apiLimitsShowRemainingCallsThatDropWithUse() {
    MainActivity main = home();
    ListView limits = open(main, R.id.menu_limit, R.id.fragment_limit_listview);

    assertEquals("/direct_messages", text(limits.getChildAt(0), R.id.listview_limit_item_name));
    // Home's one list call leaves 14 of 15, and the users/show row reads 897 of 900.
    assertEquals("14 / 15", text(limits.getChildAt(0), R.id.listview_limit_item_remaining));
    assertEquals("/users/show/:id", text(limits.getChildAt(2), R.id.listview_limit_item_name));
    assertEquals("897 / 900", text(limits.getChildAt(2), R.id.listview_limit_item_remaining));
    assertEquals("179 / 180", text(limits.getChildAt(5), R.id.listview_limit_item_remaining));

    // Opening the screen again uses one more call of the resource in row 5, so 179 drops to 178;
    // the wait is for a new ListView with all six rows.
    shadowOf(main).clickMenuItem(R.id.menu_limit);
    AppStart.waitFor(() -> main.findViewById(R.id.fragment_limit_listview) != limits
        && ((ListView) main.findViewById(R.id.fragment_limit_listview)).getChildCount() == 6);
    ListView again = main.findViewById(R.id.fragment_limit_listview);
    assertEquals("178 / 180", text(again.getChildAt(5), R.id.listview_limit_item_remaining));
  }
}
