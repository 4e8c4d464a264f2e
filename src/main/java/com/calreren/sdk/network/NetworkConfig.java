package com.calreren.sdk.network;

/**
 * The request set-up that BackgroundImageDownloader keeps (AppContainer hands it its RequestBuilder);
 * none of its members is called.
 */
public interface NetworkConfig {
}
