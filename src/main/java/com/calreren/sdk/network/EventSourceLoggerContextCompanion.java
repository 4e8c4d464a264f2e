package com.calreren.sdk.network;

/**
 * The companion of EventSourceLoggerContext; it has no members.
 */
public final class EventSourceLoggerContextCompanion {
}
