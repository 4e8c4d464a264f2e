package com.calreren.sdk.network;

/**
 * The options of HotspotSuggestionMonitor's overload that starts nothing; none of its members is called.
 */
public final class HotspotSuggestionOptions {
}
