/*
 * Turns network callback events into RequirementsCheckTask runnables posted to the watcher's
 * handler, so checks run on that handler's thread rather than the callback thread. Action 1
 * requests a full requirements check, and 0 requests a recheck of unmet network requirements.
 */
package app.requirements;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.android.exoplayer2.scheduler.RequirementsWatcher;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
  /**
   * isInitialized and lastCapabilityState record the last capability-16 state seen, so repeated
   * identical capability callbacks do not trigger a full check.
   */
  public boolean isInitialized;
  public boolean lastCapabilityState;
  public final RequirementsWatcher watcher;

  public NetworkStateCallback(RequirementsWatcher watcher) {
    this.watcher = watcher;
  }

  @Override
  public final void onAvailable(Network network) {
    this.watcher.handler.post(new RequirementsCheckTask(this, 1));
  }

  @Override
  public final void onBlockedStatusChanged(Network network, boolean z) {
    // Only an unblock triggers a recheck, and becoming blocked posts nothing.
    if (!z) {
      this.watcher.handler.post(new RequirementsCheckTask(this, 0));
    }
  }

  @Override
  public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
    boolean hasCapability = networkCapabilities.hasCapability(16);
    // The first event or a changed state posts a full check. An unchanged true state posts a
    // recheck, and an unchanged false state posts nothing.
    if (!this.isInitialized || this.lastCapabilityState != hasCapability) {
      this.isInitialized = true;
      this.lastCapabilityState = hasCapability;
      this.watcher.handler.post(new RequirementsCheckTask(this, 1));
    } else if (hasCapability) {
      this.watcher.handler.post(new RequirementsCheckTask(this, 0));
    }
  }

  @Override
  public final void onLost(Network network) {
    this.watcher.handler.post(new RequirementsCheckTask(this, 1));
  }
}
