package text;

import strings.StringConcat;

/**
 * The toString helpers of the data classes, under the name some of them use.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, char end) {
        return StringConcat.appendAndClose(builder, value, end);
    }
}
