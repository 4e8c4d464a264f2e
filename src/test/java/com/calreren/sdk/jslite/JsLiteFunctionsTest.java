/*
 * Evaluates expression text through JsLite and compares the results as boxed values, so the Java
 * type is part of each check: number literals come back as Long, while length, indexOf, floor and
 * parseInt give Integer and round gives Double. Failures are read through JsLite.error, or through
 * cause() where the thrown exception wraps another. A few built-ins that have no global name are
 * called directly on their JsBuiltinFunction constants.
 */
package com.calreren.sdk.jslite;

import static com.calreren.sdk.jslite.JsLite.error;
import static com.calreren.sdk.jslite.JsLite.eval;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calreren.sdk.geometry.JGOPoint;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.util.Currency2;
import com.calreren.sdk.util.Distance;
import com.calreren.sdk.util.JGODistanceUnit;
import com.calreren.sdk.util.Money;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.calreren.sdk.SdkTestRunner;

/** Calls, arrow functions, built-in functions and members, evaluated from text through JGOExpressionParser. */
@RunWith(SdkTestRunner.class)
public class JsLiteFunctionsTest {
    /**
     * Returns its argument list unchanged, so a test sees exactly what a call passed.
     */
    private static final JsCallable ARGS = (context, args) -> args;

    @Test
    public void callsSpreadTheirArguments() {
        // The spread array is flattened into the call: 1, then 2 and 3.
        assertEquals(List.of(1L, 2L, 3L), eval("f(1, ...[2, 3])", Map.of("f", ARGS)));
        assertEquals("Spread syntax requires an Array or List", error("f(...5)", Map.of("f", ARGS)));
        // Calling a value that is not callable names that value in the error.
        assertEquals("Unknown function: 5", error("f(1)", Map.of("f", 5L)));
    }

    @Test
    public void arrowFunctionsPassedToArrayMethods() {
        assertEquals("2-4-6", eval("[1, 2, 3].map((x) => x * 2).join(\"-\")"));
        // The second arrow parameter is the index: indexes 0 and 2 keep 1 and 3.
        assertEquals(List.of(1L, 3L), eval("[1, 2, 3, 4].filter((x, i) => i % 2 == 0)"));
        assertEquals(List.of(1L, 2L, 3L), eval("[3, 1, 2].sort((a, b) => a - b)"));
        assertEquals(6L, eval("[1, 2, 3].reduce((sum, x) => sum + x, 0)"));
        assertEquals(2L, eval("[1, 2, 3].find(x => x > 1)"));
        assertEquals(true, eval("[1, 2].every(x => x > 0)"));
        assertEquals("Array.map() requires a function or string", cause("[1].map()"));
        // Reducing an empty list with no start value fails.
        assertEquals("Empty collection can't be reduced.", cause("[].reduce((sum, x) => sum + x)"));
    }

    /** The message of the cause that "Error invoking ..." wraps. */
    private static String cause(String text) {
        try {
            eval(text);
        } catch (RuntimeException e) {
            return e.getCause().getMessage();
        }
        throw new AssertionError(text + " did not fail");
    }

    @Test
    public void builtInFunctionsAndConstructors() {
        // With no arguments, max gives negative infinity, as in JavaScript.
        assertEquals(Double.NEGATIVE_INFINITY, eval("Math.max()"));
        assertEquals(5L, eval("Math.max(1, 5, 3)"));
        // min compares a Money with a plain number and returns the Money itself.
        assertEquals(new Money(2.0, Currency2.USD), eval("Math.min(Currency(2, 'USD'), 7)"));
        assertEquals(-3, eval("Math.floor(-2.3)"));
        assertEquals(3, eval("Math.ceil(2.1)"));
        assertEquals(2.0, eval("Math.round(2.4)"));
        assertEquals(255, eval("parseInt('ff', 16)"));
        // assertEquals passes on NaN because Double.equals treats NaN as equal to itself.
        assertEquals(Double.NaN, eval("parseInt('x')"));
        assertEquals(2.5, eval("parseFloat('2.5')"));
        assertEquals(Double.NaN, eval("Number('x')"));
        assertEquals(true, eval("Boolean(1)"));
        // String drops a zero fraction, unlike (3.0).toString() below, which keeps 3.0.
        assertEquals("3", eval("String(3.0)"));
        assertEquals(new Distance(5L, JGODistanceUnit.KILOMETER), eval("Distance(5, 'km')"));
        assertEquals(new Distance(2.0, JGODistanceUnit.MILE), eval("Distance('2 mi')"));
        assertEquals(new Money(10L, Currency2.USD), eval("currency(10, 'USD')"));
        // An unknown currency code gives null rather than an error.
        assertNull(eval("Currency(10, 'US')"));
        assertTrue(error("Currency()", Map.of()).endsWith(": Expected 2 arguments, but got 0"));
        // These have no global name in the code; they are called as the values they are.
        ParserState state = ParserState.EMPTY;
        assertEquals("String", JsBuiltinFunction.TYPE_OF.call(state, List.of("a")));
        assertEquals("a%20b", JsBuiltinFunction.ENCODE_URI.call(state, List.of("a b")));
        Map<Object, Object> object = new LinkedHashMap<>();
        object.put("a", 1L);
        object.put("b", null);
        // Arguments pair up as a key then a value; the odd last key b gets null.
        assertEquals(object, JsBuiltinFunction.OBJECT.call(state, java.util.Arrays.asList("a", 1L, "b")));
        assertEquals(List.of(1L), JsBuiltinFunction.ARRAY.call(state, List.of(1L)));
        Distance d = (Distance) JsBuiltinFunction.DISTANCE.call(state, List.of(new JGOPoint(0, 0), new JGOPoint(0, 1)));
        assertEquals(69.1, d.amount.doubleValue(), 0.1);
    }

    @Test
    public void stringMembers() {
        assertEquals(3, eval("'abc'.length"));
        assertEquals("bc", eval("'abc'.slice(-2)"));
        assertEquals("hello", eval("'HeLLo'.toLowerCase()"));
        assertEquals("x", eval("'  x '.trim()"));
        assertEquals(List.of("a", "b"), eval("'a,b'.split(',')"));
        // Splitting on the empty string gives a Character array, not a List as a real separator
        // does.
        assertArrayEquals(new Character[] {'a', 'b'}, (Object[]) eval("'ab'.split('')"));
        assertEquals(2, eval("'abc'.indexOf('c')"));
        assertEquals(true, eval("'abc'.startsWith('ab')"));
        assertEquals("**abc", eval("'abc'.padStart(5, '*')"));
        // Without a fill string, padStart pads with spaces.
        assertEquals("  abc", eval("'abc'.padStart(5)"));
        assertEquals("x.b.c", eval("'a.b.c'.replace('a', 'x')"));
        // replaceAll treats the dot as text; read as a regex it would match every character and
        // give five dashes.
        assertEquals("a-b-c", eval("'a.b.c'.replaceAll('.', '-')"));
    }

    @Test
    public void numberArrayAndMapMembers() {
        assertEquals("ff", eval("(255).toString(16)"));
        assertEquals("3.0", eval("(3.0).toString()"));
        assertEquals("2.50", eval("(2.5).toFixed(2)"));
        assertEquals(3L, eval("[1, 2, 3].at(-1)"));
        assertEquals(3, eval("[1, 2, 3].length"));
        assertEquals(List.of(1L, 2L, 3L, 4L), eval("[1, 2].concat([3], 4)"));
        assertEquals(true, eval("[1, 2].includes(2)"));
        // join defaults to a comma and writes null as the text null.
        assertEquals("1,null", eval("[1, null].join()"));
        assertEquals(List.of(2L, 3L), eval("[1, 2, 3].slice(1)"));
        assertEquals(List.of(3L, 2L, 1L), eval("[1, 2, 3].reverse()"));
        assertEquals(1, eval("[1, 2].indexOf(2)"));
        // Spreading a map's entry set gives entries with key and value members.
        assertEquals(List.of("a=1"), eval("[...m].map(e => e.key + '=' + e.value)", Map.of("m", Map.of("a", 1L).entrySet())));
    }

    @Test
    public void urlMembers() {
        Map<String, ?> url = Map.of("u", new JsUrl("https://ann:pw@example.com:8080/p?q=1&q=2#top"));
        // protocol has no trailing colon, and origin leaves out the user info.
        assertEquals("https", eval("u.protocol", url));
        assertEquals("https://example.com:8080", eval("u.origin", url));
        assertEquals("example.com", eval("u.hostname", url));
        assertEquals(8080, eval("u.port", url));
        assertEquals("?q=1&q=2", eval("u.search", url));
        assertEquals("#top", eval("u.hash", url));
        assertEquals("ann", eval("u.username", url));
        // getAll returns every value of a repeated parameter, in order.
        assertEquals(List.of("1", "2"), eval("u.searchParams.getAll('q')", url));
        assertEquals(false, eval("u.searchParams.has('x')", url));
        assertTrue(error("u.searchParams.get()", url).endsWith(": Expected 1 argument, but got 0"));
    }
}
