/*
 * Evaluates JsLite expressions and checks each operator family and literal form. It covers numeric
 * promotion, operators on Money, Distance, Set, Map and List values, equality, unary coercion,
 * logical operators and literal syntax. JsLite.parse reports syntax errors to a JGOLogger and
 * returns null.
 */
package com.calreren.sdk.jslite;

import static com.calreren.sdk.jslite.JsLite.error;
import static com.calreren.sdk.jslite.JsLite.eval;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calreren.sdk.util.Currency2;
import com.calreren.sdk.util.Distance;
import com.calreren.sdk.util.JGODistanceUnit;
import com.calreren.sdk.util.Money;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.ReportedError;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.calreren.sdk.SdkTestRunner;

/** Operators and literals, evaluated from text through JGOExpressionParser. */
@RunWith(SdkTestRunner.class)
public class JsLiteOperatorsTest {
    @Test
    public void arithmeticKeepsLongsUntilDivisionOrADouble() {
        assertEquals(7L, eval("1 + 2 * 3"));
        assertEquals(3.5, eval("7 / 2"));
        // The remainder takes the sign of the dividend: -7 % 2 is -1, not 1.
        assertEquals(-1L, eval("-7 % 2"));
        assertEquals(3.5, eval("2.5 + 1"));
        // Subtraction turns the numeric string '5' into a number and the result stays a Long,
        // while a non-numeric string gives NaN. With a string, "+" concatenates instead, left to
        // right.
        assertEquals(3L, eval("'5' - 2"));
        assertEquals(Double.NaN, eval("'x' - 1"));
        assertEquals("a1truenull", eval("'a' + 1 + true + null"));
    }

    @Test
    public void moneyDistanceSetAndMapOperands() {
        // Adding a plain number to Money adds to the amount and keeps the currency: 10 USD + 5 is
        // 15 USD.
        assertEquals(new Money(15.0, Currency2.USD), eval("Currency(10, 'USD') + 5"));
        assertEquals("Currencies must match when adding/subtracting", error("Currency(1, 'USD') + Currency(1, 'EUR')", Map.of()));
        // The sum takes the left operand's unit: 1 km + 1 mi is about 1 + 1.609 = 2.609 km.
        Distance sum = (Distance) eval("Distance(1, 'km') + Distance(1, 'mi')");
        assertEquals(JGODistanceUnit.KILOMETER, sum.unit);
        assertEquals(2.609, sum.amount.doubleValue(), 0.001);
        Set<Long> set = new LinkedHashSet<>(List.of(1L, 2L));
        // Adding to a set appends the element, and LinkedHashSet keeps insertion order so the
        // copied list compares by order. Subtracting a list removes each of its elements.
        assertEquals(List.of(1L, 2L, 3L), new ArrayList<>((Set<?>) eval("s + 3", Map.of("s", set))));
        assertEquals(List.of(2L), new ArrayList<>((Set<?>) eval("s - [1]", Map.of("s", set))));
        // Adding two maps merges them, and the right side wins on a shared key, so b becomes 3.
        assertEquals(Map.of("a", 1, "b", 3), eval("m + n", Map.of("m", Map.of("a", 1, "b", 2), "n", Map.of("b", 3))));
        assertEquals(List.of(1L, 3L), eval("[1, 2, 3] - 2"));
    }

    @Test
    public void equalityAndOrdering() {
        // == compares 1 and 1.0 by numeric value, while === also needs the same type.
        assertEquals(true, eval("1 == 1.0"));
        assertEquals(false, eval("1 === 1.0"));
        assertEquals(true, eval("true == '1'"));
        assertEquals(false, eval("0.1 + 0.2 == 0.3"));
        assertEquals(true, eval("null === null"));
        assertEquals(true, eval("'b' > 'a'"));
        // <= holds for two nulls but < does not.
        assertEquals(true, eval("null <= null"));
        assertEquals(false, eval("null < null"));
        assertEquals(true, eval("Distance(1, 'mi') > Distance(1, 'km')"));
    }

    @Test
    public void unaryOperators() {
        assertEquals(true, eval("!''"));
        // -true gives an Integer -1, while -'3' and +'4' give Doubles, unlike '5' - 2 above, which
        // gave a Long.
        assertEquals(-1, eval("-true"));
        assertEquals(-3.0, eval("-'3'"));
        assertEquals(4.0, eval("+'4'"));
        assertEquals(new Money(-2.0, Currency2.USD), eval("-Currency(2, 'USD')"));
        assertEquals("visitBitAndExpression", error("1 & 2", Map.of()));
    }

    @Test
    public void logicalOperatorsEvaluateBothSidesAndTheTernaryOnlyOne() {
        List<Object> calls = new ArrayList<>();
        JsCallable f = (context, args) -> calls.add(args);
        // The right side of && runs even though the left is false: f(1) is recorded, yet the
        // result is still false.
        assertEquals(false, eval("false && f(1)", Map.of("f", f)));
        assertEquals(2L, eval("1 && 2"));
        assertEquals("b", eval("0 || 'b'"));
        assertEquals(1, calls.size());
        assertEquals(1L, eval("true ? 1 : f(2)", Map.of("f", f)));
        // Only the chosen branch of a ternary runs, so f(2) and f(3) are never recorded. f returns
        // what add returned, true.
        assertEquals(true, eval("false ? f(3) : f(4)", Map.of("f", f)));
        assertEquals(List.of(List.of(1L), List.of(4L)), calls);
    }

    @Test
    public void literals() {
        // 0x gives hex, so 0x1F = 31; a leading 0 gives octal, so 017 = 8 + 7 = 15.
        assertEquals(31L, eval("0x1F"));
        assertEquals(15L, eval("017"));
        assertEquals(1500.0, eval("1.5e3"));
        // Inside single quotes, \t and \' are escapes and \\ gives one backslash, so the u0041
        // after it stays as text.
        assertEquals("a\tb'c\\u0041", eval("'a\\tb\\'c\\\\u0041'"));
        assertEquals("u0041", eval("\"\\u0041\""));
        assertEquals(true, eval("true"));
        assertNull(eval("null"));
        assertEquals(List.of(1L, 2L, 3L, 4L), eval("[1, ...[2, 3], 4]"));
        assertEquals(List.of(), eval("[]"));
        assertEquals("Spread syntax requires an Array or List", error("[...1]", Map.of()));
        // The repeated key a keeps its first position but takes the last value, 2. The numeric key
        // 3 and the null value are kept.
        assertEquals("{a=2, b=x, 3=null}", String.valueOf(eval("{a: 1, 'b': 'x', 3: null, a: 2}")));
    }

    @Test
    public void theEntryPointDropsTheAttributeCaretAndReportsBadSyntax() {
        assertEquals(2L, eval("^1 + 1"));
        List<ReportedError> reported = new ArrayList<>();
        JGOLogger logger = new JGOLogger(e -> reported.add((ReportedError) e), null);
        assertNull(JsLite.parse("1 +", logger));
        assertNull(JsLite.parse("1 # 2", logger));
        // Positions are line:column with columns counted from zero, so the end of '1 +' is 3 and
        // '#' in '1 # 2' is at 2.
        assertEquals("Syntax error at 1:3 in '1 +': expected an expression but found the end", reported.get(0).throwable.getMessage());
        assertEquals("Syntax error at 1:2 in '1 # 2': token recognition error at: '#'", reported.get(1).throwable.getMessage());
    }
}
