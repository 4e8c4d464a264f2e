/*
 * Publish/subscribe subject whose observers live as an immutable set inside an ObserverSet's
 * AtomicReference. subscribe swaps in a new set with the observer added, and returns a
 * LoaderCancelAction built from the ObserverSet and the observer. publish reads the current set
 * once and calls each observer in turn; with no observers the item is simply dropped.
 */
package com.calreren.sdk.util;

import com.calreren.sdk.ui.LoaderCancelAction;
import com.calreren.sdk.ui.Preconditions2;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public class ObservableSubject extends ObservableSource {
    public final ObserverSet observers = new ObserverSet();

    @Override
    public Cancellable subscribe(Observer observer) {
        Preconditions2.checkNotNullParameter(observer, "observer");
        ObserverSet observers = this.observers;
        observers.getClass();
        // plus builds a new set instead of changing the old one, so a publish already iterating an
        // earlier set is unaffected. Subscribing an equal observer twice leaves a single entry.
        Preconditions2.updateAtomically(observers.observers, (Function1) set -> kotlin.collections.SetsKt.plus((Set) set, observer));
        return new LoaderCancelAction(1, observers, observer);
    }

    public void publish(Object data) {
        Preconditions2.checkNotNullParameter(data, "data");
        Object oval = this.observers.observers.get();
        Preconditions2.checkNotNullExpressionValue(oval, "get(...)");
        Set set = (Set) oval;
        // Iterates the snapshot read above, so subscribes or removals during delivery take effect
        // only for the next publish.
        for (Observer observer : (Set<Observer>) set) {
            observer.observe(data);
        }
    }
}
