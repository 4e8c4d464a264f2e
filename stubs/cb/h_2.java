// Stand-in for R8's short name of kotlinx.datetime.Instant.Companion: b parses an ISO-8601 instant.
package cb;

public final class h_2 {
    public static i_2 b(String text) {
        return new i_2(kotlinx.datetime.Instant.Companion.parse(text, kotlinx.datetime.format.DateTimeComponents.Formats.INSTANCE.getISO_DATE_TIME_OFFSET()));
    }
}
