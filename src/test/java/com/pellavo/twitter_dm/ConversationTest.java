/*
 * Drives DetailActivity, the chat screen, against the servers that AppStart starts for each test.
 * The tests cover opening a chat from a Home row, sending a reply, typing notices, incoming pushes
 * and the long-press actions. Each one checks both the screen (adapter items, views, toasts,
 * snackbar text) and the server side, reading messages back through twitter() and the
 * notifications recorded by AppStart.oneSignal. The helpers below build the JSON bodies: pushTo
 * wraps a notification addressed by tag, and messageFrom builds the direct_message payload carried
 * in its data. Timing rests on the main looper, run by hand in frames or longer idles to pass
 * throttles and snackbars, while AppStart.waitFor covers server answers.
 */
package com.pellavo.twitter_dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pellavo.twitter_dm.dialog.ProfileDialog;
import com.pellavo.twitter_dm.model.DirectMessage;
import com.pellavo.twitter_dm.preference.FavoritePreference;
import com.pellavo.twitter_dm.util.TimeUtils;
import com.pellavo.twitter_dm.viewholder.DetailItemViewHolder;
import com.pellavo.twitter_dm.viewholder.DetailMeItemViewHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 (conversation), 4 (reply), 5 (typing notice), 6 (pushes received), 7 (actions in the chat). */
public class ConversationTest extends AppTestBase {

  /**
   * Reads the text from the adapter's item rather than from a row view, so it also works for
   * positions that are not laid out; it assumes every adapter item is a DirectMessage.
   */
  private static String textAt(ListView list, int position) {
    return ((DirectMessage) list.getAdapter().getItem(position)).getMessageCreate().getMessageData().getText();
  }

  /**
   * Addresses the notification with a tag filter id = tag, puts body in contents.en under the
   * fixed heading "t", and splices data in unquoted, so data must itself be JSON, such as "{}" for
   * a typing notice. Nothing is escaped, so tag and body must not contain quotes.
   */
  private static String pushTo(String tag, String body, String data) {
    return "{\"app_id\":\"a\",\"filters\":[{\"field\":\"tag\",\"key\":\"id\",\"relation\":\"=\",\"value\":\"" + tag
        + "\"}],\"contents\":{\"en\":\"" + body + "\"},\"headings\":{\"en\":\"t\"},\"data\":" + data + "}";
  }

  /**
   * Builds a message with the fixed id 7001, created now, sent to maya (1001) by senderId; the
   * text is not escaped.
   */
  private static String messageFrom(String senderId, String text) {
    return "{\"direct_message\":{\"id\":\"7001\",\"created_timestamp\":\"" + System.currentTimeMillis()
        + "\",\"message_create\":{\"target\":{\"recipient_id\":\"1001\"},\"sender_id\":\"" + senderId
        + "\",\"message_data\":{\"text\":\"" + text + "\"}}}}";
  }

  @Test
  public void homeRowOpensThePartnersMessagesOldestFirst() {
    // Row 1 of Home is alice's conversation, because Home sorts newest first and bob's is at row 0
    // (see HomeTest).
    DetailActivity chat = openChat(1);
    ListView list = chat.findViewById(R.id.activity_detail_listview);
    AppStart.waitFor(() -> list.getChildCount() == 3);

    assertEquals("@alice", chat.getSupportActionBar().getTitle());
    assertEquals("Hi Maya, are you free on Friday?", textAt(list, 0));
    assertEquals("Yes, after six.", textAt(list, 1));
    assertEquals("Great, see you then!", textAt(list, 2));
    // Rows tell the two sides apart by their holder tag: alice's message uses DetailItemViewHolder
    // and maya's reply DetailMeItemViewHolder.
    assertTrue(list.getChildAt(0).getTag() instanceof DetailItemViewHolder);
    assertTrue(list.getChildAt(1).getTag() instanceof DetailMeItemViewHolder);

    list.getChildAt(0).findViewById(R.id.listview_detail_item_icon_imageview).performClick();
    // Shows the dialog fragment at once, so findFragmentByTag can find it in the next line.
    chat.getSupportFragmentManager().executePendingTransactions();
    ProfileDialog profile = (ProfileDialog) chat.getSupportFragmentManager().findFragmentByTag("profile");
    TextView id = profile.getDialog().findViewById(R.id.dialog_profile_id);
    // The id text stays empty until the user lookup is answered.
    AppStart.waitFor(() -> id.length() > 0);
    assertEquals("@alice", id.getText().toString());
  }

  @Test
  public void replyIsStoredShownAndPushedAndTheFieldClears() throws Exception {
    DetailActivity chat = openChat(1);
    ListView list = chat.findViewById(R.id.activity_detail_listview);
    EditText field = chat.findViewById(R.id.activity_detail_message_edittext);
    Button send = chat.findViewById(R.id.activity_detail_submit_button);

    // The first click is made with the field empty; the later counts of four on screen and on the
    // server show that it adds no message.
    send.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    field.setText("See you at six");
    send.performClick();
    // The button is turned off right after a send, and only a three-second idle makes it clickable
    // again.
    assertFalse(send.isClickable());
    AppStart.waitFor(() -> list.getAdapter().getCount() == 4);

    assertEquals("See you at six", textAt(list, 3));
    assertEquals("", field.getText().toString());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertTrue(send.isClickable());
    // Reading with alice's token proves the reply reached the server; splitting on
    // "message_create": gives one more part than the number of messages, so four means the three
    // earlier messages plus the reply, stored once.
    String alicesMessages = twitter("GET", "1.1/direct_messages/events/list.json?count=50", "token-alice", null);
    assertTrue(alicesMessages.contains("See you at six"));
    assertEquals(4, alicesMessages.split("\"message_create\":").length - 1);
    AppStart.waitFor(() -> AppStart.oneSignal.getNotifications().size() == 1);
    JsonObject push = AppStart.oneSignal.getNotifications().get(0);
    // A reply pushes to the partner's tag with the text as content and the message itself in data,
    // unlike a typing notice.
    assertEquals("alice", push.getAsJsonArray("filters").get(0).getAsJsonObject().get("value").getAsString());
    assertEquals("See you at six", push.getAsJsonObject("contents").get("en").getAsString());
    assertTrue(push.getAsJsonObject("data").has("direct_message"));
  }

  @Test
  public void messageTimesAreReadAsEpochMillisOrAsDateText() throws Exception {
    Date now = new Date();
    // Date.toString keeps only whole seconds, so the expected value drops the milliseconds: 12345
    // ms becomes 12345 / 1000 * 1000 = 12000.
    assertEquals(now.getTime() / 1000 * 1000, TimeUtils.getConvertedDateTime(now.toString()));
    // A string of digits is taken as epoch milliseconds and returned unchanged.
    assertEquals(1764579600000L, TimeUtils.getConvertedDateTime("1764579600000"));
    // Text that parses as neither form comes back as it was.
    assertEquals("not a time", TimeUtils.getConvertedDate("not a time"));
  }

  @Test
  public void replyToAnUnknownUserShowsTheErrorToast() {
    List<DirectMessage> none = new ArrayList<>();
    // Opens a chat directly with no messages and the unknown user id 9999, so the send fails and
    // the HTTP code shows in the toast.
    DetailActivity chat = Robolectric.buildActivity(DetailActivity.class,
        DetailActivity.createIntent(AppStart.signIn(), none, "9999", "ghost")).setup().get();
    ((EditText) chat.findViewById(R.id.activity_detail_message_edittext)).setText("Hello?");
    chat.findViewById(R.id.activity_detail_submit_button).performClick();
    AppStart.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

    assertEquals("Error: 404", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void typingSendsOneNoticeToThePartnerPerTenSeconds() throws Exception {
    DetailActivity chat = openChat(1);
    EditText field = chat.findViewById(R.id.activity_detail_message_edittext);
    field.setText("H");
    // Two edits close together send only one notice.
    field.setText("He");
    AppStart.waitFor(() -> AppStart.oneSignal.getNotifications().size() == 1);
    field.setText("");
    // Edits inside the same ten seconds send nothing more, which the exact count of two at the end
    // confirms.
    field.setText("S");
    // Idling the main looper ten seconds ends the window, so the next edit sends the second
    // notice.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    field.setText("");
    field.setText("O");
    AppStart.waitFor(() -> AppStart.oneSignal.getNotifications().size() == 2);
    // Gives any third notice time to arrive before the count is checked as exactly two.
    Thread.sleep(300);

    assertEquals(2, AppStart.oneSignal.getNotifications().size());
    JsonObject push = AppStart.oneSignal.getNotifications().get(0);
    assertEquals("alice", push.getAsJsonArray("filters").get(0).getAsJsonObject().get("value").getAsString());
    // A typing notice carries the sender's name as content and no direct_message in data.
    assertEquals("maya", push.getAsJsonObject("contents").get("en").getAsString());
    assertFalse(push.getAsJsonObject("data").has("direct_message"));
  }

  @Test
  public void pushesFromThePartnerReachTheChatAndOthersShowTheSnackbar() throws Exception {
    DetailActivity chat = openChat(1);
    ListView list = chat.findViewById(R.id.activity_detail_listview);
    View bubble = chat.findViewById(R.id.activity_detail_input_layout);

    // A push whose body is the partner's name and whose data is empty is taken as a typing notice
    // and shows the bubble.
    push(pushTo("maya", "alice", "{}"));
    AppStart.waitFor(() -> bubble.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, bubble.getVisibility());
    // Seven idle seconds hide the bubble again.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
    assertEquals(View.INVISIBLE, bubble.getVisibility());

    // A push carrying a message from 1002 (alice) is added as the fourth row of this chat.
    push(pushTo("maya", "On my way", messageFrom("1002", "On my way")));
    AppStart.waitFor(() -> list.getAdapter().getCount() == 4);
    assertEquals("On my way", textAt(list, 3));

    // A chat that an earlier test left open (with bob, say) shows its own snackbar for alice's message.
    runPastSnackbar();
    // A message from bob (1003) is not added to alice's chat, so the count stays at four.
    push(pushTo("maya", "Bob here", messageFrom("1003", "Bob here")));
    assertTrue(waitShows(chat, "New Message @1001"));
    assertEquals(4, list.getAdapter().getCount());
  }

  @Test
  public void longPressFavoritesCopiesAndDeletesTheMessage() throws Exception {
    DetailActivity chat = openChat(1);
    ListView list = chat.findViewById(R.id.activity_detail_listview);
    AppStart.waitFor(() -> list.getChildCount() == 3);

    list.getChildAt(0).performLongClick();
    // Action 1 favorites the message; the stored favorite is the serialized message, so its text
    // can be found within it.
    chooseAction(chat.getSupportFragmentManager(), 1);
    assertTrue(waitShows(chat, "Added to favorites"));
    assertTrue(new FavoritePreference(chat).getFavorites().iterator().next().contains("Hi Maya, are you free on Friday?"));

    // Each action shows its own snackbar, so the one before is run past first, letting waitShows
    // see the new one at once.
    runPastSnackbar();
    list.getChildAt(0).performLongClick();
    chooseAction(chat.getSupportFragmentManager(), 2);
    ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("Hi Maya, are you free on Friday?", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertTrue(waitShows(chat, "Copied"));

    runPastSnackbar();
    list.getChildAt(0).performLongClick();
    chooseAction(chat.getSupportFragmentManager(), 0);
    // Delete removes the row from the adapter and, as the last assertion shows, the message from
    // the server.
    AppStart.waitFor(() -> list.getAdapter().getCount() == 2);
    assertEquals("Yes, after six.", textAt(list, 0));
    assertTrue(waitShows(chat, "Deleted"));
    assertFalse(twitter("GET", "1.1/direct_messages/events/list.json", "token-maya", null).contains("free on Friday"));
  }
}
