/*
 * Marker posted on EventBus after a rename; it carries no data.
 */
package com.galnoto.winning.event;

public class ChangeAvatarEvent {
}
