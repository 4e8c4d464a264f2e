package com.calreren.sdk.box;

import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import lazy.JGOLazy;

/**
 * Base of serializable per-box state. PUBLICATION mode lets concurrent first uses each build a
 * serializer, but only one is kept.
 */
@Serializable
public abstract class BoxInstanceState {
    public static final JGOBoxInstanceState$Companion Companion = new JGOBoxInstanceState$Companion();
    // Serializer, created on first use
    public static final JGOLazy $cachedSerializer$delegate = kotlin.a_2.b(LazyThreadSafetyMode.PUBLICATION,
            JGOBoxInstanceState$Companion$1.INSTANCE);

    /**
     * The seen argument is ignored; both constructors do the same.
     */
    public BoxInstanceState(int seen) {}

    public BoxInstanceState() {}
}
