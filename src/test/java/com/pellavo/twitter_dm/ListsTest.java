/*
 * Checks MainActivity's Inbox, Sent and Favorites screens, the actions dialog opened from their
 * rows, and AdmobUtils.addNativeAds. Each list is opened with open(), which waits for rows;
 * deletes are checked both in the adapter and on the server through twitter(). Favorites are
 * written by FavoritePreference and read back by a new MainActivity, so they must outlive the
 * activity. Two tests leave a screen before its delete is answered and check that the answer still
 * reaches the old list.
 */
package com.pellavo.twitter_dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.pellavo.twitter_dm.model.DirectMessage;
import com.pellavo.twitter_dm.preference.FavoritePreference;
import com.pellavo.twitter_dm.util.AdmobUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 8 (Inbox), 9 (Sent) and 12 (Favorites), with job 7's actions from Inbox and Sent. */
public class ListsTest extends AppTestBase {

  @Test
  public void inboxListsTheReceivedMessagesAndDeletesTheTappedOne() throws Exception {
    MainActivity main = home();
    ListView inbox = open(main, R.id.menu_inbox, R.id.fragment_inbox_listview);

    // Inbox holds the three received messages, newest first: alice's last, bob's, then alice's
    // first.
    assertEquals(3, inbox.getAdapter().getCount());
    assertEquals("@alice", text(inbox.getChildAt(0), R.id.listview_inbox_item_id));
    assertEquals("Great, see you then!", text(inbox.getChildAt(0), R.id.listview_inbox_item_body));
    assertEquals("@bob", text(inbox.getChildAt(1), R.id.listview_inbox_item_id));
    assertEquals("Hi Maya, are you free on Friday?", text(inbox.getChildAt(2), R.id.listview_inbox_item_body));

    // Row 1 is deleted twice: bob's message first, then alice's Friday message, which moves up to
    // row 1, until one row is left; count copies the loop variable because the lambda needs an
    // effectively final value.
    for (int remaining = 2; remaining >= 1; remaining--) {
      runPastSnackbar();
      inbox.getChildAt(1).performClick();
      chooseAction(main.getSupportFragmentManager(), 0);
      int count = remaining;
      AppStart.waitFor(() -> inbox.getChildCount() == count);
    }
    assertTrue(waitShows(main, "Deleted"));
    assertEquals("Great, see you then!", text(inbox.getChildAt(0), R.id.listview_inbox_item_body));
    String left = twitter("GET", "1.1/direct_messages/events/list.json", "token-maya", null);
    // Both deleted messages are gone on the server and the kept one remains.
    assertFalse(left.contains("shared drive") || left.contains("free on Friday"));
    assertTrue(left.contains("see you then"));

    // Leaving Inbox before the delete is answered: the answer still takes the row out, with no snackbar.
    inbox.getChildAt(0).performClick();
    // Taps delete without running the looper, so the answer is still pending when leaveFor
    // switches to Favorites.
    tapAction(main.getSupportFragmentManager(), 0);
    leaveFor(main, R.id.menu_favorites);
    AppStart.waitFor(() -> inbox.getAdapter().getCount() == 0);
    assertEquals(0, inbox.getAdapter().getCount());
  }

  @Test
  public void sentListsTheSentMessagesAndCopiesTheTappedOne() {
    MainActivity main = home();
    ListView sent = open(main, R.id.menu_sent, R.id.fragment_sent_listview);

    // Sent holds maya's two messages, newest first: to bob, then to alice.
    assertEquals(2, sent.getAdapter().getCount());
    assertEquals("@bob", text(sent.getChildAt(0), R.id.listview_sent_item_id));
    assertEquals("Thanks Bob, got them.", text(sent.getChildAt(0), R.id.listview_sent_item_body));
    assertEquals("@alice", text(sent.getChildAt(1), R.id.listview_sent_item_id));

    sent.getChildAt(1).performClick();
    // Row 1 is maya's reply to alice, and action 2 copies its text to the clipboard.
    chooseAction(main.getSupportFragmentManager(), 2);
    ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("Yes, after six.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertTrue(waitShows(main, "Copied"));

    // Leaving Sent before the delete is answered.
    sent.getChildAt(1).performClick();
    // The pending delete is answered after Inbox has replaced Sent, and the old Sent adapter still
    // drops from two items to one.
    tapAction(main.getSupportFragmentManager(), 0);
    leaveFor(main, R.id.menu_inbox);
    AppStart.waitFor(() -> sent.getAdapter().getCount() == 1);
    assertEquals(1, sent.getAdapter().getCount());
  }

  @Test
  public void favoriteStaysAfterARestartAndIsDeletedThroughTheDialog() {
    MainActivity main = home();
    ListView inbox = open(main, R.id.menu_inbox, R.id.fragment_inbox_listview);
    // Favorites the top Inbox row, alice's latest message.
    inbox.getChildAt(0).performClick();
    chooseAction(main.getSupportFragmentManager(), 1);
    assertTrue(waitShows(main, "Added to favorites"));

    // A new MainActivity must read the favorite back from storage, since it holds no state from
    // the first one.
    MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
    ListView favorites = open(restarted, R.id.menu_favorites, R.id.fragment_favorites_listview);
    assertEquals(1, favorites.getAdapter().getCount());
    assertEquals("Great, see you then!", text(favorites.getChildAt(0), R.id.listview_favorite_item_body));

    runPastSnackbar();
    favorites.getChildAt(0).performClick();
    restarted.getSupportFragmentManager().executePendingTransactions();
    DialogFragment dialog = (DialogFragment) restarted.getSupportFragmentManager().findFragmentByTag("favorite");
    ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppStart.waitFor(() -> favorites.getAdapter().getCount() == 0);
    assertEquals(0, favorites.getAdapter().getCount());
    assertTrue(waitShows(restarted, "Deleted"));

    shadowOf(restarted).clickMenuItem(R.id.menu_favorites);
    assertTrue(waitShows(restarted, "No favorites"));

    // A row that ListView hands back for a message whose sender is unknown keeps no earlier name.
    for (String sender : new String[] {"1002", "9999"}) {
      // Each message takes its sender as both id and text: 1002 is alice and 9999 is unknown.
      new FavoritePreference(restarted).addFavorite(DirectMessage.fromJson("{\"id\":\"" + sender + "\",\"created_timestamp\":\"1764579600000\","
          + "\"message_create\":{\"target\":{\"recipient_id\":\"1001\"},\"sender_id\":\"" + sender + "\",\"message_data\":{\"text\":\"" + sender + "\"}}}"));
    }
    ListView two = open(restarted, R.id.menu_favorites, R.id.fragment_favorites_listview);
    // The two favorites may come in either order, so the row whose text is 1002 marks alice's.
    int known = text(two.getChildAt(0), R.id.listview_favorite_item_body).equals("1002") ? 0 : 1;
    assertEquals("@alice", text(two.getChildAt(known), R.id.listview_favorite_item_id));
    // Passing alice's row as convertView makes the adapter reuse a view that shows "@alice"; the
    // unknown sender's row must clear it to "".
    View unknown = two.getAdapter().getView(1 - known, two.getChildAt(known), two);
    assertEquals("", text(unknown, R.id.listview_favorite_item_id));
  }

  @Test
  public void nativeAdsGoAfterEveryFiveItemsOfTheGivenList() {
    List<Object> items = new ArrayList<>();
    for (int i = 0; i < 12; i++) items.add("message " + i);
    UnifiedNativeAd[] ads = new UnifiedNativeAd[3];
    for (int i = 0; i < ads.length; i++) {
      // Three distinct ad objects, so assertSame can tell which one landed where.
      ads[i] = new UnifiedNativeAd() {
        @Override
        public String getHeadline() {
          return "Ad";
        }
      };
    }

    List<Object> result = AdmobUtils.addNativeAds(items, Arrays.asList(ads));

    // The list is changed in place and returned: an ad follows each full run of five items, as
    // 0-4, ad0, 5-9, ad1, 10-11, giving 12 + 2 = 14, and the third ad finds only two items after
    // it.
    assertSame(items, result);
    assertEquals(14, items.size());
    assertSame(ads[0], items.get(5));
    assertEquals("message 5", items.get(6));
    assertSame(ads[1], items.get(11));
    assertEquals("message 11", items.get(13));
  }
}
