package com.pellavo.twitter_dm.model;

/**
 * Answer to a OneSignal notification create; the app reads nothing from it.
 */
public class PushResponse {
}
