/*
 * EventBus marker with no data; its class alone is the message.
 */
package com.galnoto.winning.event;

public class EventRefreshOrder {
}
