/*
 * Holds the current observers as an immutable set inside an AtomicReference, starting from the
 * empty set. unsubscribe replaces it by passing a function that removes the observer to
 * Preconditions2.updateAtomically. Removing an observer that is not present leaves an equal set.
 */
package com.calreren.sdk.util;

import com.calreren.sdk.ui.Preconditions2;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;

public final class ObserverSet {
    public final AtomicReference observers = new AtomicReference(EmptySet.INSTANCE);

    public static void unsubscribe(ObserverSet observerSet, Object obj) {
        Preconditions2.checkNotNullParameter(observerSet, "this$0");
        Preconditions2.checkNotNullParameter(obj, "$observer");
        AtomicReference atomicReference = observerSet.observers;
        Preconditions2.updateAtomically(atomicReference, (Function1) observers -> kotlin.collections.SetsKt.minus((Set) observers, obj));
    }
}
