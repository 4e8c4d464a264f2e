package com.calreren.sdk.network

/**
 * The device's connectivity as the SDK tracks it (AndroidNetworkConnectivity on Android). The
 * state that FencesDownloader and JGOStartupLauncher print comes with them.
 */
interface NetworkConnectivity {
    /** The connection state last seen; null before the first connectivity change. */
    val networkStatus: NetworkStatus?
}
