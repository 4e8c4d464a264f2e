// Stand-in for kotlinx-datetime's Instant.fromEpochMilliseconds: an instant that prints as ISO-8601.
package clock;

import java.time.Instant;

public final class TimestampFactory {
    public static Instant fromEpochMillis(long millis) { return Instant.ofEpochMilli(millis); }
}
