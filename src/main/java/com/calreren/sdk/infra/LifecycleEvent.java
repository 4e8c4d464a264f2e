/*
 * A closed set of stateless singleton events. LifecycleEvents.emit hands an event to each handler,
 * and a handler registered for a listener calls deliver. Through deliver the event's own class
 * picks the one matching callback, so no type switch is needed.
 */
package com.calreren.sdk.infra;

/**
 * One lifecycle event of the app, its main view or its content; each kind calls its own
 * callback of a {@link ContentLifecycleListener}.
 */
public abstract class LifecycleEvent {
    /**
     * The private constructor lets only these nested classes extend it, so the ten kinds below are
     * the whole set.
     */
    private LifecycleEvent() {}

    /**
     * Package-private, so dispatch runs only from this package, as LifecycleEvents does. Being
     * abstract, it forces each new kind to name its callback.
     */
    abstract void deliver(ContentLifecycleListener listener);

    public static final class AppStarted extends LifecycleEvent {
        /**
         * Each kind has no state and one shared INSTANCE, so events can be compared by identity.
         */
        public static final AppStarted INSTANCE = new AppStarted();
        void deliver(ContentLifecycleListener listener) { listener.onAppStarted(); }
    }

    public static final class ClearAppData extends LifecycleEvent {
        public static final ClearAppData INSTANCE = new ClearAppData();
        void deliver(ContentLifecycleListener listener) { listener.onClearAppData(); }
    }

    /**
     * This differs from a single view's Stopped. JGOLifecycle's listener uses it to mark the
     * content non-interactive.
     */
    public static final class AllViewsStopped extends LifecycleEvent {
        public static final AllViewsStopped INSTANCE = new AllViewsStopped();
        void deliver(ContentLifecycleListener listener) { listener.onAllViewsStopped(); }
    }

    public static final class Created extends LifecycleEvent {
        public static final Created INSTANCE = new Created();
        void deliver(ContentLifecycleListener listener) { listener.onViewCreated(); }
    }

    public static final class Started extends LifecycleEvent {
        public static final Started INSTANCE = new Started();
        void deliver(ContentLifecycleListener listener) { listener.onViewStarted(); }
    }

    public static final class Resumed extends LifecycleEvent {
        public static final Resumed INSTANCE = new Resumed();
        void deliver(ContentLifecycleListener listener) { listener.onViewResumed(); }
    }

    public static final class Paused extends LifecycleEvent {
        public static final Paused INSTANCE = new Paused();
        void deliver(ContentLifecycleListener listener) { listener.onViewPaused(); }
    }

    public static final class Stopped extends LifecycleEvent {
        public static final Stopped INSTANCE = new Stopped();
        void deliver(ContentLifecycleListener listener) { listener.onViewStopped(); }
    }

    public static final class Destroyed extends LifecycleEvent {
        public static final Destroyed INSTANCE = new Destroyed();
        void deliver(ContentLifecycleListener listener) { listener.onViewDestroyed(); }
    }

    /**
     * JGOLifecycle.resumeContent emits this before the start-up launcher runs, so listeners see it
     * ahead of the first root scene.
     */
    public static final class ContentResumed extends LifecycleEvent {
        public static final ContentResumed INSTANCE = new ContentResumed();
        void deliver(ContentLifecycleListener listener) { listener.onContentResumed(); }
    }
}
