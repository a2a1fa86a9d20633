/*
 * Event with no fields; posting it carries nothing but its type.
 */
package com.quasanex.app.huov7.share.model;

public class RefreshEvent {
}
