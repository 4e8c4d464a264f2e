/*
 * Forwards one fixed lifecycle event to each listener it is handed, acting as a
 * java.util.function.Consumer so it can be applied across a collection of listeners. The kind
 * chosen at construction decides the callback, and accept casts its argument to
 * ContentLifecycleListener and hands it to notifyListener.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.ui.Preconditions2;

import java.util.function.Consumer;

public final class AppCycleObserver implements Consumer<Object> {
    // Selects which lifecycle callback is delivered to the listener
    public final int kind;

    public AppCycleObserver(int kind) {
        this.kind = kind;
    }

    /**
     * Maps kind to a callback: 0 clear app data, 1 app started, 2 all views stopped, 3 view
     * created, 4 view destroyed, 5 view paused, 6 view resumed, 7 view started, 8 view stopped;
     * any other value, including negatives, gives onContentResumed. Every branch passes the
     * listener through the null check before the call.
     */
    public final void notifyListener(ContentLifecycleListener listener) {
        switch (kind) {
            case 0:
                Preconditions2.checkNotNullParameter(listener, "observer");
                listener.onClearAppData();
                break;

            case 1:
                Preconditions2.checkNotNullParameter(listener, "observer");
                listener.onAppStarted();
                break;

            case 2:
                Preconditions2.checkNotNullParameter(listener, "observer");
                listener.onAllViewsStopped();
                break;

            case 3:
                Preconditions2.checkNotNullParameter(listener, "observer");
                listener.onViewCreated();
                break;

            case 4:
                Preconditions2.checkNotNullParameter(listener, "observer");
                listener.onViewDestroyed();
                break;

            case 5:
                Preconditions2.checkNotNullParameter(listener, "observer");
                listener.onViewPaused();
                break;

            case 6:
                Preconditions2.checkNotNullParameter(listener, "observer");
                listener.onViewResumed();
                break;

            case 7:
                Preconditions2.checkNotNullParameter(listener, "observer");
                listener.onViewStarted();
                break;

            case 8:
                Preconditions2.checkNotNullParameter(listener, "observer");
                listener.onViewStopped();
                break;

            // Kind 9 and kind -1 both land here, so an out-of-range kind still delivers a callback
            // rather than doing nothing.
            default:
                Preconditions2.checkNotNullParameter(listener, "observer");
                listener.onContentResumed();
                break;
        }
    }

    @Override
    public void accept(Object listener) {
        // Every branch makes the same call, so the outcome depends only on the switch in
        // notifyListener; an argument that is not a ContentLifecycleListener fails at the cast
        // with ClassCastException before any callback runs.
        switch (kind) {
            default:
                this.notifyListener((ContentLifecycleListener) listener);
                break;

            case 8:
                this.notifyListener((ContentLifecycleListener) listener);
                break;

            case 7:
                this.notifyListener((ContentLifecycleListener) listener);
                break;

            case 6:
                this.notifyListener((ContentLifecycleListener) listener);
                break;

            case 5:
                this.notifyListener((ContentLifecycleListener) listener);
                break;

            case 4:
                this.notifyListener((ContentLifecycleListener) listener);
                break;

            case 3:
                this.notifyListener((ContentLifecycleListener) listener);
                break;

            case 2:
                this.notifyListener((ContentLifecycleListener) listener);
                break;

            case 1:
                this.notifyListener((ContentLifecycleListener) listener);
                break;

            case 0:
                this.notifyListener((ContentLifecycleListener) listener);
                break;
        }
    }
}
