/*
 * Holds a coroutine channel ProducerScope, checked against null at construction, as a single final
 * field.
 */
package com.calreren.sdk.util;

import com.calreren.sdk.ui.Preconditions2;

public final class ProducerHolder {
    public final kotlinx.coroutines.channels.ProducerScope producer;

    public ProducerHolder(kotlinx.coroutines.channels.ProducerScope producer) {
        Preconditions2.checkNotNullParameter(producer, "producer");
        this.producer = producer;
    }
}
