/*
 * Marker event with no fields; its type alone carries the message.
 */
package com.quasanex.app.huov8.event;

public class SellOptionEvent {
}
