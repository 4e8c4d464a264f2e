package com.calreren.sdk.util;

import com.calreren.sdk.infra.DateParser;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.parsers.JsonParser;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

import jsonutil.JsonUtilKt;

import java.util.Map;

public final class ValueConverter {
    public static final ValueConverterCompanion Companion = new ValueConverterCompanion();
    public final DateParser parser;
    public final JGOLogger logger;

    public ValueConverter(DateParser dateParser, JGOLogger logger) {
        Preconditions2.checkNotNullParameter(logger, "logger");
        this.parser = dateParser;
        this.logger = logger;
    }

    /**
     * -1 is a sentinel handed to fallback, giving null if there is none. Other negatives give
     * null; zero and above become a TimeSpan. longValue truncates, so 1.9 becomes 1.
     */
    public static TimeSpan convertNumber(Number number, ParserState parserState,
            com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2 fallback) {
        long asLong = number.longValue();
        if (asLong == -1) {
            return fallback != null ? fallback.a(parserState) : null;
        }
        if (asLong < 0) {
            return null;
        }
        return new TimeSpan(asLong);
    }

    public static String stringify(Object obj) {
        return com.bugsnag.android.b0_2.Q(com.bugsnag.android.b0_2.n, obj);
    }

    /**
     * Failures are logged at debug level under the tag "JGOTypeConverter", with the value and
     * target type name.
     */
    public final void reportFailure(Object obj, String typeName, Throwable throwable) {
        this.logger.debug("JGOTypeConverter", throwable, () -> "Could not convert " + obj + " to " + typeName);
    }

    /**
     * Accepts a TimeSpan, Number or String. Strings try the ISO parser with dateFormat first,
     * then a numeric parse through convertNumber. Failures are logged and return null; null input
     * returns null without logging.
     */
    public final TimeSpan toDate(Object obj, ParserState parserState,
            com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2 fallback, String dateFormat) {
        Preconditions2.checkNotNullParameter(parserState, "context");
        if (obj instanceof TimeSpan) {
            return (TimeSpan) obj;
        }
        if (obj instanceof Number) {
            return convertNumber((Number) obj, parserState, fallback);
        }
        if (obj instanceof String) {
            if (!kotlin.text.StringsKt.isBlank((CharSequence) obj)) {
                String string = (String) obj;
                DateParser dateParser = this.parser;
                dateParser.getClass();
                TimeSpan parseIsoDate = DateParser.parseIsoDate(string, dateFormat);
                if (parseIsoDate == null) {
                    Number number = kotlin.text.StringsKt.toLongOrNull(string);
                    TimeSpan converted = number != null ? convertNumber(number.longValue(), parserState, fallback) : null;
                    if (converted == null) {
                        reportFailure(obj, "date", null);
                        return null;
                    }
                    return converted;
                }
                return parseIsoDate;
            }
        } else if (obj != null) {
            // Unsupported types are logged and still return null.
            reportFailure(obj, "date", null);
        }
        return null;
    }

    /**
     * The box a reference value names: a box as it is; with no screen graph to look an id up in,
     * anything else is no box.
     */
    public final com.calreren.sdk.box.JGOBox toJGOBox(Object obj, ParserState parserState, com.calreren.sdk.box.params.JGOScreenGraph graph, Object unused) {
        return (obj instanceof com.calreren.sdk.box.JGOBox) ? (com.calreren.sdk.box.JGOBox) obj : null;
    }

    /**
     * Accepts a Map as is, or a JSON string whose root is an object. Anything else, including a
     * JSON array, is logged and returns null.
     */
    public final Map<String, Object> toMap(Object obj) {
        Map result = null;
        Map converted;
        if (obj instanceof Map) {
            converted = (Map) obj;
        } else if (obj instanceof String) {
            String string = (String) obj;
            kotlinx.serialization.json.JsonElement element = JsonParser.parse(string);
            kotlinx.serialization.json.JsonObject jsonObject = element instanceof kotlinx.serialization.json.JsonObject
                    ? (kotlinx.serialization.json.JsonObject) element
                    : null;
            converted = jsonObject != null ? JsonUtilKt.toPlainMap(jsonObject) : null;
        } else {
            converted = null;
        }
        if (converted == null) {
            reportFailure(obj, "map", null);
        } else {
            result = converted;
        }
        return result;
    }
}
