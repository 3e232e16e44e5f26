/*
 * Carries no data; HomeFragment subscribes to this type to redraw its list.
 */
package com.pellavo.twitter_dm.event;

public class UserGetCompleteEvent {
}
