package strings;

/**
 * The toString helpers of the data classes: append the last field and the closing character.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String appendAndClose(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }
}
