package com.calreren.sdk.network;

/**
 * BackgroundImageDownloader's companion; none of its members is called.
 */
public final class ActionParams {
}
