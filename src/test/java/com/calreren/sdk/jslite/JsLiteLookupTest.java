/*
 * Evaluates JsLite source against a fixed globals map and checks how names, members and indexes
 * are found: parameters before globals, globals before an error, then the lookup chain for
 * built-in receivers. eval returns the value and error returns the failure message. The
 * three-argument eval with true turns a failed lookup into null.
 */
package com.calreren.sdk.jslite;

import static com.calreren.sdk.jslite.JsLite.error;
import static com.calreren.sdk.jslite.JsLite.eval;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calreren.sdk.parsers.ParserState;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.calreren.sdk.SdkTestRunner;

/** Identifiers, members and the lookup chain, evaluated from text through JGOExpressionParser. */
@RunWith(SdkTestRunner.class)
public class JsLiteLookupTest {
    /**
     * n is a Long. m nests a map under the String key "a" and maps the Long key 1 to "one", so
     * m[1] finds it only when the number literal is looked up as a Long.
     */
    private static final Map<String, ?> GLOBALS = Map.of("n", 2L, "m", Map.of("a", Map.of("b", "deep"), 1L, "one"));

    @Test
    public void localsShadowGlobalsAndAMissingArgumentFallsThroughToThem() {
        assertEquals(3L, eval("((a) => a + n)(1)", GLOBALS));
        assertEquals(5L, eval("((n) => n)(5)", GLOBALS));
        // n is a parameter that gets no argument, yet the result is the global 2, so an unbound
        // parameter falls through to the globals instead of hiding them.
        assertEquals(2L, eval("((a, n) => n)(1)", GLOBALS));
        assertEquals("Global identifier 'missing' is not defined", error("missing", GLOBALS));
        assertTrue(error("((a, b) => b)(1)", GLOBALS).startsWith("Error invoking com.calreren.sdk.jslite.JsClosure"));
        // This is the same call with strict mode on: the missing b gives null instead of an error
        // from invoking the closure.
        assertNull(JsLite.eval("((a, b) => b)(1)", true, GLOBALS));
    }

    @Test
    public void membersAndIndexes() {
        assertEquals("deep", eval("m.a.b", GLOBALS));
        assertEquals("deep", eval("m['a']['b']", GLOBALS));
        assertEquals("one", eval("m[1]", GLOBALS));
        assertNull(eval("m.zz", GLOBALS));
        assertEquals(2L, eval("[1, 2][1]"));
        assertNull(eval("[1, 2][5]"));
        assertEquals("Cannot read properties of null (reading '0')", error("null[0]", GLOBALS));
        // Two comma-separated expressions inside brackets are rejected by the index visitor rather
        // than read as one value.
        assertEquals("visitMemberIndexExpression expecting 1 index but got 2", error("[1][0, 1]", GLOBALS));
    }

    @Test
    public void aMissingPropertyThrowsInNonStrictModeAndGivesNullInStrictMode() {
        assertEquals("Property 'nope' not found on [object Math]", error("Math.nope", GLOBALS));
        assertNull(JsLite.eval("Math.nope", true, GLOBALS));
        // "/" gives 2.0, which is looked up as "2".
        assertEquals(3L, eval("[1, 2, 3][4 / 2]"));
    }

    @Test
    public void theChainAsksScopeRootArrayStringMapExtrasThenObject() {
        // Names the String resolver lacks go on to the Object resolver.
        assertEquals("x", eval("'x'.toString()"));
        assertEquals("5", eval("(5).toString()"));
        assertEquals("[1]", eval("[1].toString()"));
        // KeyedSequence is built from an iterator supplier and a key function; s.two yields 2L
        // because the key function maps 2L to "two".
        assertEquals(2L, eval("s.two", Map.of("s", new KeyedSequence(List.of(1L, 2L)::iterator,
                x -> ((Long) x) == 2L ? "two" : "other"))));
        // resolvePath walks a dotted path through the same chain without parsing an expression:
        // from m to "a", then to "b".
        assertEquals("deep", LookupPath.resolvePath(new JGOJsLookupChain(), GLOBALS.get("m"), "a.b", ParserState.EMPTY));
    }
}
