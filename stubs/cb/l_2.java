// Stand-in for R8's short name of kotlinx.datetime.LocalDateTime.Companion: a parses an ISO-8601 date and time.
package cb;

public final class l_2 {
    public static kotlinx.datetime.LocalDateTime a(String text) {
        return kotlinx.datetime.LocalDateTime.Companion.parse(text, kotlinx.datetime.LocalDateTime.Formats.INSTANCE.getISO());
    }
}
