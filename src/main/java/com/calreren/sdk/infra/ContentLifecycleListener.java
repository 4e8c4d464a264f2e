package com.calreren.sdk.infra;

/**
 * Receives the app's lifecycle events from {@link LifecycleEvents}. Each callback does nothing
 * unless a subclass overrides it.
 */
public abstract class ContentLifecycleListener {
    public void onAppStarted() {}

    public void onClearAppData() {}

    public void onAllViewsStopped() {}

    public void onViewCreated() {}

    public void onViewStarted() {}

    public void onViewResumed() {}

    public void onViewPaused() {}

    public void onViewStopped() {}

    public void onViewDestroyed() {}

    public void onContentResumed() {}
}
