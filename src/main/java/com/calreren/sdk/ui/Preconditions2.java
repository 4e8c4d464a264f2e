/*
 * Static helpers for null checks, equality, atomic updates, range coercion, script lookup errors
 * and converting a platform location fix. The null and lateinit checks pass their exception
 * through sanitize, so its trace starts at the caller's frame. Several public methods only forward
 * to checkNotNullParameter, failMemberLookup or failRootLookup, so each message is written in one
 * place. The class keeps no state, and its private constructor stops instantiation.
 */
package com.calreren.sdk.ui;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Null checks and equality the way Kotlin's compiled code makes them (the same exceptions and
 * messages as kotlin.jvm.internal.Intrinsics), plus the small helpers the decompiled files call
 * beside them.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal and null never equals a non-null; otherwise the first argument's
        // equals decides.
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNull(Object object) {
        if (object == null) {
            throw sanitize(new NullPointerException());
        }
    }

    /**
     * The message is used unchanged, unlike checkNotNullExpressionValue, which appends to it.
     */
    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw sanitize(new NullPointerException(message));
        }
    }

    public static void validateNotNull(Object object) {
        checkNotNull(object);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            // For the expression "user.getName()" the message reads "user.getName() must not be
            // null".
            throw sanitize(new NullPointerException(expression + " must not be null"));
        }
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            NullPointerException exception = sanitize(new NullPointerException());
            // After sanitize, trace[0] is the first frame outside this class, even when an alias
            // such as checkParameter was called, since that frame is stripped too. A null
            // parameter id in class Foo's method bar gives "Parameter specified as non-null is
            // null: method Foo.bar, parameter id".
            StackTraceElement caller = exception.getStackTrace()[0];
            NullPointerException described = new NullPointerException("Parameter specified as non-null is null: method "
                    + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + paramName);
            // The described exception reuses the trimmed trace, because its own trace would start
            // inside this method.
            described.setStackTrace(exception.getStackTrace());
            throw described;
        }
    }

    // Other names the decompiled files give the parameter check.

    public static void checkParameter(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullParam(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void requireNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        // A property named count gives "lateinit property count has not been initialized".
        throw sanitize(new UninitializedPropertyAccessException(
                "lateinit property " + propertyName + " has not been initialized"));
    }

    /** Replaces the reference's value with update(value), retrying while another thread races. */
    public static void updateAtomically(AtomicReference reference, Function1 update) {
        while (true) {
            Object current = reference.get();
            // update runs once per attempt, so under contention it can run several times;
            // compareAndSet compares by reference, not by equals.
            if (reference.compareAndSet(current, update.invoke(current))) {
                return;
            }
        }
    }

    public static int coerceIn(int value, int min, int max) {
        // Kotlin's coerceIn clamps, so coerceIn(15, 0, 10) returns 10, and it throws
        // IllegalArgumentException when min exceeds max.
        return RangesKt.coerceIn(value, min, max);
    }

    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static IntRange until(int from, int to) {
        // The end is exclusive: until(2, 5) covers 2, 3 and 4, and a to at or below from gives an
        // empty range.
        return RangesKt.until(from, to);
    }

    // The misses of JsLite's lookup chain: each throws JGOJsLookupError, which sends the lookup on
    // to the next resolver. The context is the ParserState of the evaluation.

    public static void throwLookupError(String token, Object context) {
        throw lookupError("Identifier or property '" + token + "' not found");
    }

    public static void failMemberLookup(String token, Object context) {
        // The three member aliases below forward here and share this message.
        throw lookupError("Property '" + token + "' not found");
    }

    public static void throwMemberNotFound(String token, Object context) {
        failMemberLookup(token, context);
    }

    public static void throwUnsupportedProperty(String token, Object context) {
        failMemberLookup(token, context);
    }

    public static void throwUnknownMember(String token, Object context) {
        failMemberLookup(token, context);
    }

    public static void throwMemberNotSettable(String token, Object context) {
        throw lookupError("Property '" + token + "' cannot be set");
    }

    public static void failRootLookup(String token, Object context) {
        // The two global aliases below forward here.
        throw lookupError("Global identifier '" + token + "' is not defined");
    }

    public static void throwUnsupportedGlobal(String token, Object context) {
        failRootLookup(token, context);
    }

    public static void throwUnknownGlobal(String token, Object context) {
        failRootLookup(token, context);
    }

    private static com.calreren.sdk.jslite.JGOJsLookupError lookupError(String message) {
        return new com.calreren.sdk.jslite.JGOJsLookupError(message);
    }

    /** Drops this class's own frames from the trace, as Intrinsics does. */
    private static <T extends Throwable> T sanitize(T throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        // Only leading frames are stripped: an exception created in checkNotNull and reached
        // through validateNotNull loses both frames and starts at the caller.
        int first = 0;
        while (first < trace.length && trace[first].getClassName().equals(Preconditions2.class.getName())) {
            first++;
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, first, trace.length));
        return throwable;
    }

    /** A platform location fix as the SDK's LocationSample. */
    public static com.calreren.sdk.location.LocationSample toJGOLocationSample(android.location.Location location) {
        // Latitude and longitude are in degrees, accuracy in meters and the time in milliseconds
        // since the epoch, as android.location.Location reports them.
        return new com.calreren.sdk.location.LocationSample(location.getLatitude(), location.getLongitude(),
                location.getAccuracy(), location.getTime());
    }
}
