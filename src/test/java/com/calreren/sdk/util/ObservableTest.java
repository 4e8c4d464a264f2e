/*
 * Checks two publishers: ObservableSubject delivers only to current subscribers, while
 * BufferedObservable holds values published before anyone subscribes.
 */
package com.calreren.sdk.util;

import static org.junit.Assert.assertEquals;

import com.calreren.sdk.android.CacheLock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ObservableTest {
    @Test
    public void subjectDeliversUntilCancelled() {
        ObservableSubject subject = new ObservableSubject();
        List<Object> seen = new ArrayList<>();
        // This value is published with no subscriber, so it is lost.
        subject.publish("dropped");
        Cancellable subscription = subject.subscribe(seen::add);
        subject.publish("a");
        subscription.cancel();
        subject.publish("b");
        assertEquals(Arrays.asList("a"), seen);
    }

    @Test
    public void bufferedBacklogGoesToTheNextSubscriberOnly() {
        BufferedObservable observable = new BufferedObservable(new CacheLock());
        observable.publish(1);
        observable.publish(2);
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        // 1 and 2 wait in a backlog. The first subscriber receives them and empties the backlog,
        // so the second subscriber only gets values published later.
        observable.subscribe(first::add);
        observable.subscribe(second::add);
        observable.publish(3);
        assertEquals(Arrays.asList(1, 2, 3), first);
        assertEquals(Arrays.asList(3), second);
    }
}
