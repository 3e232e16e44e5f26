package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain stand-in for OneSignal's REST endpoint (a push service that commands devices), on
 * MockWebServer: it records each notification, hands it to this JVM's device (the OneSignal SDK
 * stand-in) when every tag filter matches the device's tags, and answers an id and the number of
 * recipients.
 */
public class OneSignalServer extends Dispatcher {
  private final MockWebServer server = new MockWebServer();
  private final List<JsonObject> notifications = new ArrayList<>();

  /** Starts the server and returns its base URL. */
  public String start() throws IOException {
    server.setDispatcher(this);
    server.start();
    return "http://127.0.0.1:" + server.getPort() + "/api/v1/";
  }

  public void stop() throws IOException {
    server.shutdown();
  }

  public synchronized List<JsonObject> getNotifications() {
    return new ArrayList<>(notifications);
  }

  @Override
  public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
    if (!request.getPath().equals("/api/v1/notifications")) return new MockResponse().setResponseCode(404);
    JsonObject notification = JsonParser.parseString(request.getBody().readString(StandardCharsets.UTF_8)).getAsJsonObject();
    synchronized (this) {
      notifications.add(notification);
    }
    boolean matches = true;
    Map<String, String> tags = OneSignal.getTags();
    // Only tag filters pick recipients here; OneSignal also targets segments and player ids.
    for (JsonElement element : notification.getAsJsonArray("filters")) {
      JsonObject filter = element.getAsJsonObject();
      // A filter's field and relation are ignored, so each one tests tag equality; OneSignal
      // honours relations such as > or exists.
      matches &= filter.get("value").getAsString().equals(tags.get(filter.get("key").getAsString()));
    }
    if (matches) {
      try {
        JsonObject data = notification.getAsJsonObject("data");
        OneSignal.receive(new OSNotification(new OSNotificationPayload(
            notification.getAsJsonObject("headings").get("en").getAsString(),
            notification.getAsJsonObject("contents").get("en").getAsString(),
            data == null ? null : new JSONObject(data.toString()))));
      } catch (JSONException e) {
        return new MockResponse().setResponseCode(400);
      }
    }
    return new MockResponse().setHeader("Content-Type", "application/json")
        .setBody("{\"id\":\"" + UUID.randomUUID() + "\",\"recipients\":" + (matches ? 1 : 0) + "}");
  }
}
