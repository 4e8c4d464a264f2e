package ids;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out increasing ids, 1 first, safely across threads: JGOBox's generated box names
 * ("BOX7") and Scene's instance ids.
 */
public final class JGOIdGenerator {
    private final AtomicInteger last = new AtomicInteger();

    public int getNextId() {
        return this.last.incrementAndGet();
    }

    public int nextId() {
        return getNextId();
    }
}
