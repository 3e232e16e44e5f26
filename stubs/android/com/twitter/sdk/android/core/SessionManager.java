package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's session manager: holds the active session of this process.
 */
public class SessionManager<T> {
  private T activeSession;

  public T getActiveSession() {
    return activeSession;
  }

  public void setActiveSession(T session) {
    activeSession = session;
  }

  public void clearActiveSession() {
    activeSession = null;
  }
}
