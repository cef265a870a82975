/*
 * Marker posted on EventBus after a successful login; it carries no data.
 */
package com.galnoto.winning.event;

public class LoginResultEvent {
}
