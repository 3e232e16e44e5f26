package com.pellavo.twitter_dm.util;

/**
 * Held by the screens as a field; nothing in the app calls it.
 */
public class AdgUtils {
}
