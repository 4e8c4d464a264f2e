package text;

import app.compose.ComposeHelpers;

/**
 * The string helpers of app.compose.ComposeHelpers, under the name some callers use.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, char end) {
        return ComposeHelpers.appendStringChar(builder, value, end);
    }
}
