package com.calreren.sdk.util;

/**
 * Something observers can subscribe to; the returned Cancellable ends the subscription.
 */
public abstract class ObservableSource {
    public abstract Cancellable subscribe(Observer observer);
}
