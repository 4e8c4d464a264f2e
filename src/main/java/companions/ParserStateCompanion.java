package companions;

/**
 * The companion object's holder of com.calreren.sdk.parsers.ParserState; it has no members of its own.
 */
public final class ParserStateCompanion {
}
