/*
 * Serves only what the app needs: no OAuth signatures are checked, paging cursors are never
 * issued, and rate limits are counted in one window shared by all endpoints, so it can answer
 * where Twitter would refuse or page.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the Twitter REST API (a server that can't be had), on MockWebServer. It keeps
 * accounts, follows and direct messages in memory, loaded from a JSON data file, and answers for
 * the caller that the bearer token names: 401 for an unknown token, 429 once an endpoint's 15-minute
 * window is used up. JSON shapes are Twitter's.
 */
public class TwitterApiServer extends Dispatcher {
  private static final long WINDOW_MILLIS = 15 * 60 * 1000;
  /** Calls per window of each endpoint that rate_limit_status reports. */
  private static final Map<String, Integer> LIMITS = new LinkedHashMap<>();

  static {
    LIMITS.put("/direct_messages", 15);
    LIMITS.put("/direct_messages/sent", 15);
    LIMITS.put("/users/show/:id", 900);
    LIMITS.put("/friends/list", 15);
    LIMITS.put("/friendships/show", 180);
    LIMITS.put("/application/rate_limit_status", 180);
  }

  private final MockWebServer server = new MockWebServer();
  private final Map<String, JsonObject> users = new LinkedHashMap<>();
  private final Map<String, String> tokens = new HashMap<>();
  private final JsonObject follows;
  private final List<JsonObject> events = new ArrayList<>();
  /** Calls served in the current window, by token and endpoint. */
  private final Map<String, Integer> calls = new HashMap<>();
  private long windowStart = System.currentTimeMillis();
  private long nextId = System.currentTimeMillis();

  public TwitterApiServer(Path dataFile) throws IOException {
    JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
    for (JsonElement user : data.getAsJsonArray("users")) {
      users.put(user.getAsJsonObject().get("id_str").getAsString(), user.getAsJsonObject());
    }
    for (Map.Entry<String, JsonElement> token : data.getAsJsonObject("tokens").entrySet()) {
      tokens.put(token.getKey(), token.getValue().getAsString());
    }
    follows = data.getAsJsonObject("follows");
    for (JsonElement event : data.getAsJsonArray("events")) events.add(event.getAsJsonObject());
  }

  /** Starts the server and returns its base URL. */
  public String start() throws IOException {
    server.setDispatcher(this);
    server.start();
    return "http://127.0.0.1:" + server.getPort() + "/";
  }

  public void stop() throws IOException {
    server.shutdown();
  }

  @Override
  public synchronized MockResponse dispatch(RecordedRequest request) {
    String authorization = request.getHeader("Authorization");
    // The bearer token alone names the user, whereas Twitter's v1.1 user endpoints require OAuth
    // 1.0a signed requests and refuse an app-only bearer token for direct messages.
    String caller = authorization == null ? null : tokens.get(authorization.replace("Bearer ", ""));
    if (caller == null) return error(401, 89, "Invalid or expired token.");
    HttpUrl url = request.getRequestUrl();
    String route = request.getMethod() + " " + url.encodedPath();
    String endpoint = endpointOf(route);
    if (endpoint != null && !countCall(authorization, endpoint)) {
      return error(429, 88, "Rate limit exceeded");
    }
    switch (route) {
      case "GET /1.1/account/verify_credentials.json":
        return json(users.get(caller));
      case "GET /1.1/direct_messages/events/list.json":
        return json(listEvents(caller, url.queryParameter("count")));
      case "POST /1.1/direct_messages/events/new.json":
        return createEvent(caller, request.getBody().readString(StandardCharsets.UTF_8));
      case "DELETE /1.1/direct_messages/events/destroy.json":
        return deleteEvent(caller, url.queryParameter("id"));
      case "GET /1.1/friends/list.json":
        return json(friends(caller, url.queryParameter("count")));
      case "GET /1.1/users/show.json":
        JsonObject user = findUser(url.queryParameter("user_id"), url.queryParameter("screen_name"));
        return user == null ? error(404, 50, "User not found.") : json(user);
      case "GET /1.1/application/rate_limit_status.json":
        return json(rateLimitStatus(authorization));
      default:
        return error(404, 34, "Sorry, that page does not exist.");
    }
  }

  /**
   * Routes left out here, such as verify_credentials and message creation, are never limited,
   * while Twitter limits them.
   */
  private static String endpointOf(String route) {
    switch (route) {
      case "GET /1.1/direct_messages/events/list.json": return "/direct_messages";
      case "GET /1.1/users/show.json": return "/users/show/:id";
      case "GET /1.1/friends/list.json": return "/friends/list";
      case "GET /1.1/application/rate_limit_status.json": return "/application/rate_limit_status";
      default: return null;
    }
  }

  /** Counts a call in the window; false once the endpoint's limit is used up. */
  private boolean countCall(String token, String endpoint) {
    // One window serves all tokens and endpoints, and when it expires every count resets at once,
    // unlike Twitter, where each endpoint's window runs on its own.
    if (System.currentTimeMillis() >= windowStart + WINDOW_MILLIS) {
      calls.clear();
      windowStart = System.currentTimeMillis();
    }
    String key = token + " " + endpoint;
    int served = calls.getOrDefault(key, 0);
    if (served >= LIMITS.get(endpoint)) return false;
    calls.put(key, served + 1);
    return true;
  }

  private JsonObject listEvents(String caller, String count) {
    List<JsonObject> mine = new ArrayList<>();
    for (JsonObject event : events) {
      if (involves(caller, event)) mine.add(event);
    }
    mine.sort((a, b) -> Long.compare(b.get("created_timestamp").getAsLong(), a.get("created_timestamp").getAsLong()));
    JsonArray list = new JsonArray();
    // There is no cap of 50 and no next_cursor, unlike Twitter's events list.
    mine.stream().limit(count == null ? 20 : Integer.parseInt(count)).forEach(list::add);
    JsonObject answer = new JsonObject();
    answer.add("events", list);
    return answer;
  }

  private MockResponse createEvent(String caller, String body) {
    JsonObject event = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("event");
    JsonObject create = event.getAsJsonObject("message_create");
    if (!users.containsKey(create.getAsJsonObject("target").get("recipient_id").getAsString())) {
      return error(404, 108, "Cannot find specified user.");
    }
    create.addProperty("sender_id", caller);
    event.addProperty("id", String.valueOf(nextId++));
    event.addProperty("created_timestamp", String.valueOf(System.currentTimeMillis()));
    events.add(event);
    JsonObject answer = new JsonObject();
    answer.add("event", event);
    return json(answer);
  }

  private MockResponse deleteEvent(String caller, String id) {
    for (JsonObject event : events) {
      if (involves(caller, event) && event.get("id").getAsString().equals(id)) {
        events.remove(event);
        return new MockResponse().setResponseCode(204);
      }
    }
    return error(404, 34, "Sorry, that page does not exist.");
  }

  /** Whether the caller sent or received the message. */
  private static boolean involves(String caller, JsonObject event) {
    JsonObject create = event.getAsJsonObject("message_create");
    return caller.equals(create.get("sender_id").getAsString())
        || caller.equals(create.getAsJsonObject("target").get("recipient_id").getAsString());
  }

  private JsonObject friends(String caller, String count) {
    JsonArray list = new JsonArray();
    JsonArray followed = follows.has(caller) ? follows.getAsJsonArray(caller) : new JsonArray();
    int max = count == null ? 20 : Integer.parseInt(count);
    for (JsonElement id : followed) {
      if (list.size() < max) list.add(users.get(id.getAsString()));
    }
    JsonObject answer = new JsonObject();
    answer.add("users", list);
    // Always 0, so friends beyond count are cut off with no further page, where Twitter would
    // return a cursor.
    answer.addProperty("next_cursor", 0);
    return answer;
  }

  private JsonObject findUser(String id, String screenName) {
    if (id != null) return users.get(id);
    for (JsonObject user : users.values()) {
      if (user.get("screen_name").getAsString().equalsIgnoreCase(String.valueOf(screenName))) return user;
    }
    return null;
  }

  private JsonObject rateLimitStatus(String token) {
    JsonObject resources = new JsonObject();
    long reset = (windowStart + WINDOW_MILLIS) / 1000;
    for (Map.Entry<String, Integer> limit : LIMITS.entrySet()) {
      String family = limit.getKey().split("/")[1];
      if (!resources.has(family)) resources.add(family, new JsonObject());
      JsonObject values = new JsonObject();
      values.addProperty("limit", limit.getValue());
      values.addProperty("remaining", limit.getValue() - calls.getOrDefault(token + " " + limit.getKey(), 0));
      values.addProperty("reset", reset);
      resources.getAsJsonObject(family).add(limit.getKey(), values);
    }
    JsonObject answer = new JsonObject();
    answer.add("resources", resources);
    return answer;
  }

  private static MockResponse json(JsonObject body) {
    return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
  }

  private static MockResponse error(int status, int code, String message) {
    JsonObject error = new JsonObject();
    error.addProperty("code", code);
    error.addProperty("message", message);
    JsonArray errors = new JsonArray();
    errors.add(error);
    JsonObject body = new JsonObject();
    body.add("errors", errors);
    return json(body).setResponseCode(status);
  }
}
