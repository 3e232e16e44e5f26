package com.pellavo.twitter_dm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.twitter.sdk.android.core.TwitterCore;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import stubs.OneSignalServer;
import stubs.TwitterApiServer;

/**
 * The start, not a test (it asserts nothing): runs the launcher activity under Robolectric against
 * the stand-in servers of stubs/ with stubs/data/twitter.json (or the file -Ddata names), signs in
 * with the login button as the account whose token -Daccount gives (token-maya by default) and
 * prints what Home shows, with a PNG of the window in target/start.png where native graphics draw.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
  public static TwitterApiServer twitter;
  public static OneSignalServer oneSignal;

  /** Starts the stand-in servers on this machine and points the app's settings at them. */
  public static void startServers(String token) throws IOException {
    // The path is relative to the working directory and defaults to stubs/data/twitter.json.
    twitter = new TwitterApiServer(Paths.get(System.getProperty("data", "stubs/data/twitter.json")));
    System.setProperty("twitter.api.url", twitter.start());
    oneSignal = new OneSignalServer();
    System.setProperty("onesignal.api.url", oneSignal.start());
    System.setProperty("twitter.account.token", token);
  }

  public static void stopServers() throws IOException {
    twitter.stop();
    oneSignal.stop();
  }

  /**
   * Runs the main looper, as a device would, one 16 ms frame at a time, until done or 10 s have
   * passed. Frames only run when the clock moves (see signIn), so endless animations end no idle.
   */
  public static void waitFor(BooleanSupplier done) {
    // The wait is bounded by the wall clock, while idleFor moves Robolectric's own clock. The real
    // sleep gives the servers' threads time to answer.
    long end = System.currentTimeMillis() + 10000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        // An interrupt ends the wait with an exception instead of being ignored.
        throw new IllegalStateException(e);
      }
      // Each pass moves the looper clock 16 ms and runs everything that has come due, frames
      // included.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
  }

  /**
   * Launches MainActivity with no session, follows it to the login screen, taps the login button
   * and returns the MainActivity that the app comes back to.
   */
  public static MainActivity signIn() {
    // With the choreographer paused, frames run only as idleFor moves the clock, so a repeating
    // animation can't keep the looper busy forever.
    ShadowChoreographer.setPaused(true);
    TwitterCore.getInstance().getSessionManager().clearActiveSession();
    MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
    // getNextStartedActivity takes the intent off the queue. The peek in the wait below leaves it
    // there for the last line.
    Intent login = shadowOf(first).getNextStartedActivity();
    LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    loginActivity.findViewById(R.id.twitter_login_button).performClick();
    // The login finishes asynchronously, so this waits until LoginActivity has started the next
    // activity.
    waitFor(() -> shadowOf(loginActivity).peekNextStartedActivity() != null);
    return Robolectric.buildActivity(MainActivity.class, shadowOf(loginActivity).getNextStartedActivity()).setup().get();
  }

  /**
   * Waits until Home's first row shows the partner's screen name (an account with no messages
   * shows none, and this gives up after 10 s) and returns Home's list.
   */
  public static ListView waitForHome(MainActivity activity) {
    ListView rows = activity.findViewById(R.id.fragment_main_listview);
    // A row can be bound while its screen-name view is still empty awaiting user info, so the wait
    // also needs that text.
    waitFor(() -> rows.getChildCount() > 0
        && ((TextView) rows.getChildAt(0).findViewById(R.id.listview_home_item_id)).length() > 0);
    return rows;
  }

  @Test
  public void start() throws IOException {
    startServers(System.getProperty("account", "token-maya"));
    MainActivity activity = signIn();
    View decor = activity.getWindow().getDecorView();
    waitForHome(activity);
    print(decor, "");
    try (OutputStream out = Files.newOutputStream(Paths.get("target/start.png"))) {
      // The bitmap takes the decor view's laid-out size. A width or height of 0 throws
      // IllegalArgumentException, which is reported below.
      Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
      decor.draw(new Canvas(bitmap));
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      System.out.println("PNG of the window: target/start.png");
    } catch (RuntimeException | UnsatisfiedLinkError e) {
      System.out.println("No PNG here: " + e);
    }
    stopServers();
  }

  private static void print(View view, String indent) {
    // Hidden views and everything under them are skipped.
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(indent + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        // Each list adds two spaces of indent, so Home's rows print indented under the list.
        print(((ViewGroup) view).getChildAt(i), indent + (view instanceof AdapterView ? "  " : ""));
      }
    }
  }
}
