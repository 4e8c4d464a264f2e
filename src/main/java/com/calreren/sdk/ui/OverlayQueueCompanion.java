package com.calreren.sdk.ui;

/**
 * The companion object's holder; it has no members of its own.
 */
public final class OverlayQueueCompanion {
}
