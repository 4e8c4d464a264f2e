/*
 * Abstract base for the saved state of a box. It is serialized polymorphically by a sealed-class
 * serializer that maps each of eight state subclasses to that subclass's own serializer.
 */
package com.calreren.sdk.box;

import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;

@Serializable(with = BoxInstanceStateSerializer.class)
public abstract class BoxInstanceState {
    public static final Companion Companion = new Companion();
    // Serializer, created on first use: each state kind under its serial name.
    public static final Lazy $cachedSerializer$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new kotlinx.serialization.SealedClassSerializer("com.calreren.sdk.box.BoxInstanceState", Reflection.getOrCreateKotlinClass(BoxInstanceState.class),
                    new kotlin.reflect.KClass[]{Reflection.getOrCreateKotlinClass(JGOFormFieldBoxState.class), Reflection.getOrCreateKotlinClass(JGOLottieBoxState.class),
                            Reflection.getOrCreateKotlinClass(JGOPagerBoxState.class), Reflection.getOrCreateKotlinClass(JGORecyclingReplicatorBoxState.class),
                            Reflection.getOrCreateKotlinClass(JGOScrollableBoxState.class), Reflection.getOrCreateKotlinClass(JGOVariableState.class),
                            Reflection.getOrCreateKotlinClass(JGOVideoBoxState.class), Reflection.getOrCreateKotlinClass(JGOZoomableImageBoxState.class)},
                    new KSerializer[]{JGOFormFieldBoxState.Companion.serializer(), JGOLottieBoxState.Companion.serializer(), JGOPagerBoxState.Companion.serializer(),
                            JGORecyclingReplicatorBoxState.Companion.serializer(), JGOScrollableBoxState.Companion.serializer(), JGOVariableState.Companion.serializer(),
                            JGOVideoBoxState.Companion.serializer(), JGOZoomableImageBoxState.Companion.serializer()}));

    public static final class Companion {
        /**
         * The lazy value uses PUBLICATION mode, so concurrent first calls may each build a
         * serializer, but every caller gets the single published instance.
         */
        public final KSerializer<BoxInstanceState> serializer() {
            return (KSerializer<BoxInstanceState>) $cachedSerializer$delegate.getValue();
        }
    }


    /**
     * The int argument is not stored; both constructors leave the base state empty.
     */
    public BoxInstanceState(int seen) {}

    public BoxInstanceState() {}
}
