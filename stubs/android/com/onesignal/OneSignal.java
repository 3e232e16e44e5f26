package com.onesignal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for OneSignal's device SDK (a push service is not rebuilt): this JVM is one device. The
 * app registers its receive handler and tags the device; the push service stand-in reads the tags
 * and hands matching notifications to the handler.
 */
public class OneSignal {
  private static NotificationReceivedHandler receivedHandler;
  private static final Map<String, String> tags = new HashMap<>();

  public interface NotificationReceivedHandler {
    void notificationReceived(OSNotification notification);
  }

  public static class Builder {
    private NotificationReceivedHandler handler;

    public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
      this.handler = handler;
      return this;
    }

    /**
     * Only keeps the handler; the real init also starts the SDK and registers the device.
     */
    public void init() {
      receivedHandler = handler;
    }
  }

  public static Builder startInit(Context context) {
    return new Builder();
  }

  public static synchronized void sendTag(String key, String value) {
    tags.put(key, value);
  }

  /** The device's tags, as the push service sees them. */
  public static synchronized Map<String, String> getTags() {
    return new HashMap<>(tags);
  }

  /** Called by the push service for a notification addressed to this device. */
  public static void receive(OSNotification notification) {
    if (receivedHandler != null) receivedHandler.notificationReceived(notification);
  }
}
