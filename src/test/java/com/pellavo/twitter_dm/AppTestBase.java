package com.pellavo.twitter_dm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.io.IOException;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test starts the stand-in servers with the shipped data; the app signs in as maya (1001),
 * who talks with alice (1002) and bob (1003) and follows them and carol (1004).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

  @Before
  public void startServers() throws IOException {
    // The servers restart for every test, so deletes, sends and rate-limit counts from one test
    // never reach the next.
    AppStart.startServers("token-maya");
  }

  /** A snackbar left showing would hold the next test's first one back: the snackbar queue outlives a test. */
  @After
  public void stopServers() throws IOException {
    // This must run before the servers stop, because the snackbar queue lives on after the test.
    runPastSnackbar();
    AppStart.stopServers();
  }

  /**
   * Runs the main looper one 16 ms frame at a time (one long idle runs no animation) past the
   * snackbar that shows now (in, LENGTH_LONG, out), so that the next one shows at once: one that
   * waits behind another is held only weakly and may be collected before its turn.
   */
  static void runPastSnackbar() {
    // 250 + 2750 + 250 + 250 ms covers slide in, LENGTH_LONG, slide out and a margin. At 16 ms a
    // step that is 219 frames (3500 / 16, rounded up).
    for (int time = 0; time < 250 + 2750 + 250 + 250; time += 16) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
  }

  /** Calls the Twitter API replacement directly, as another client would. */
  static String twitter(String method, String path, String token, String json) throws IOException {
    return call(System.getProperty("twitter.api.url") + path, method, token, json);
  }

  /** Sends a notification through the OneSignal stand-in, as the partner's device would. */
  static String push(String json) throws IOException {
    return call(System.getProperty("onesignal.api.url") + "notifications", "POST", "", json);
  }

  private static String call(String url, String method, String token, String json) throws IOException {
    // A null json sends no body, which GET needs, since OkHttp rejects a GET with a body.
    RequestBody body = json == null ? null : RequestBody.create(MediaType.get("application/json"), json);
    // push passes an empty token, so its header is just "Bearer ".
    Request request = new Request.Builder().url(url).method(method, body).header("Authorization", "Bearer " + token).build();
    try (Response response = new OkHttpClient().newCall(request).execute()) {
      // Code and body come back in one string, such as "404 {...}", so tests can match either part
      // with contains.
      return response.code() + " " + response.body().string();
    }
  }

  /** Whether a visible view of the activity's window shows exactly this text. */
  static boolean shows(Activity activity, String text) {
    return shows(activity.getWindow().getDecorView(), text);
  }

  /** Waits until the activity shows the text (or 10 s have passed) and says whether it does. */
  static boolean waitShows(Activity activity, String text) {
    AppStart.waitFor(() -> shows(activity, text));
    // This checks again after the wait, because waitFor also returns once its time is up.
    return shows(activity, text);
  }

  private static boolean shows(View view, String text) {
    // A parent that is not VISIBLE ends the search for its whole subtree, since its children
    // cannot show.
    if (view.getVisibility() != View.VISIBLE) return false;
    if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
      }
    }
    return false;
  }

  static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /** Signs in and waits for Home. */
  static MainActivity home() {
    MainActivity main = AppStart.signIn();
    AppStart.waitForHome(main);
    return main;
  }

  /** Chooses that menu item and returns the list of the screen it opens, once it shows rows. */
  static ListView open(MainActivity main, int menuItem, int listId) {
    shadowOf(main).clickMenuItem(menuItem);
    // Both checks are needed. The fragment's list may not be inflated yet, and an inflated list
    // has no children until its adapter is filled.
    AppStart.waitFor(() -> main.findViewById(listId) != null && ((ListView) main.findViewById(listId)).getChildCount() > 0);
    return main.findViewById(listId);
  }

  /** Taps that item of the message actions dialog (0 delete, 1 favorite, 2 copy). */
  static void chooseAction(FragmentManager fragments, int action) {
    tapAction(fragments, action);
    // One frame: a pending layout holds other messages back until a frame runs.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
  }

  /** Taps that item of the actions dialog without running the looper, so no answer is taken in yet. */
  static void tapAction(FragmentManager fragments, int action) {
    // The dialog is only findable by its tag once pending transactions have run.
    fragments.executePendingTransactions();
    AlertDialog dialog = (AlertDialog) ((DialogFragment) fragments.findFragmentByTag("action")).getDialog();
    ListView items = dialog.getListView();
    // The item's own view is built for the click, and both position and id take the action index.
    items.performItemClick(items.getAdapter().getView(action, null, items), action, action);
  }

  /** Opens the screen of that menu item at once, before the looper runs an answer for the one shown. */
  static void leaveFor(MainActivity main, int menuItem) {
    shadowOf(main).clickMenuItem(menuItem);
    // Running the transaction now removes the old screen before any answer for it is taken in.
    main.getSupportFragmentManager().executePendingTransactions();
  }

  /** Signs in, taps the Home row of that index and returns the chat it opens. */
  static DetailActivity openChat(int row) {
    MainActivity main = AppStart.signIn();
    ListView rows = AppStart.waitForHome(main);
    // In the shipped data row 0 is bob, the newest partner, and row 1 is alice.
    rows.getChildAt(row).performClick();
    Intent chat = shadowOf(main).getNextStartedActivity();
    // Robolectric does not start the intent itself, so the chat is built from it here.
    return Robolectric.buildActivity(DetailActivity.class, chat).setup().get();
  }
}
