/*
 * Runnable posted by NetworkStateCallback that runs on the watcher's handler and picks a recheck
 * or a full check by its action code.
 */
package app.requirements;

import com.google.android.exoplayer2.scheduler.RequirementsWatcher;

public final class RequirementsCheckTask implements Runnable {
  public final NetworkStateCallback callback;
  public final int action;

  public RequirementsCheckTask(NetworkStateCallback networkStateCallback, int i) {
    this.action = i;
    this.callback = networkStateCallback;
  }

  @Override
  public final void run() {
    // 0 rechecks only the unmet network requirements; any other value checks all requirements.
    switch (this.action) {
      case 0:
        RequirementsWatcher requirementsWatcher = this.callback.watcher;
        // Both branches do nothing once the watcher's networkCallback is null, so a task posted
        // before that field is cleared becomes a no-op.
        if (requirementsWatcher.networkCallback != null) {
          requirementsWatcher.recheckNotMetNetworkRequirements();
        }
        break;
      default:
        RequirementsWatcher requirementsWatcher2 = this.callback.watcher;
        if (requirementsWatcher2.networkCallback != null) {
          requirementsWatcher2.checkRequirements();
        }
        break;
    }
  }
}
