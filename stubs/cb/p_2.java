// Stand-in for R8's short name of kotlinx.datetime.TimeZone.Companion: a() the system's zone, b(id) the zone of that id.
package cb;

public final class p_2 {
    public static q_2 a() {
        return new q_2(java.time.ZoneId.systemDefault());
    }

    /** An unknown id throws IllegalArgumentException, as TimeZone.of does. */
    public static q_2 b(String id) {
        return new q_2(java.time.ZoneId.of(kotlinx.datetime.TimeZone.Companion.of(id).getId()));
    }
}
