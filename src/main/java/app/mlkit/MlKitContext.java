/*
 * Process-wide context kept as a single static instance behind lock. getInstance fails until
 * instance has been set, and component lookups go through componentRegistry.
 */
package app.mlkit;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import components.ComponentRegistry;

public final class MlKitContext {
    public static final Object lock = new Object();
    public static MlKitContext instance;
    public ComponentRegistry componentRegistry;

    public static MlKitContext getInstance() {
        synchronized (lock) {
            // The read happens under lock, and a null instance throws IllegalStateException with
            // the message below.
            Preconditions.checkState(
                    instance != null, "MlKitContext has not been initialized");
            return Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Returns the registered component of the given class.
     *
     * @throws IllegalStateException if this context has been deleted.
     */
    public final Object getComponent(Class cls) {
        // A reference that no longer matches the static instance is refused, so a stale context
        // cannot read an old registry.
        Preconditions.checkState(
                this == instance, "MlKitContext has been deleted");
        Preconditions.checkNotNull(componentRegistry);
        return componentRegistry.get(cls);
    }

    public final Context getApplicationContext() {
        // The cast throws ClassCastException if something other than a Context was registered
        // under Context.class.
        return (Context) getComponent(Context.class);
    }
}
