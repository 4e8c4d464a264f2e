// Stand-in for ExoPlayer's RequirementsWatcher (Google Maven): the handler its network callback
// posts to, and its checks. There is no download scheduler here, so the checks do nothing.
package com.google.android.exoplayer2.scheduler;

import android.net.ConnectivityManager;
import android.os.Handler;

public class RequirementsWatcher {
    public Handler handler;
    public ConnectivityManager.NetworkCallback networkCallback;

    public void recheckNotMetNetworkRequirements() {
    }

    public void checkRequirements() {
    }
}
