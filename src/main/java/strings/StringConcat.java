package strings;

import app.compose.ComposeHelpers;

/**
 * The string helpers of app.compose.ComposeHelpers, under the name some callers use.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String appendAndClose(StringBuilder builder, String value, char end) {
        return ComposeHelpers.appendStringChar(builder, value, end);
    }
}
