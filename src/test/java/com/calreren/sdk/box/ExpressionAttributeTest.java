/*
 * Checks expression attributes, which are strings starting with "^", by showing scenes in the tray
 * of a started test SDK and evaluating their text and visibility. One test reads scene variables
 * and sees a change made through a variable's monitor. texts() builds one text box per expression,
 * so the other tests can compare many results in one scene, broken expressions included.
 */
package com.calreren.sdk.box;

import static org.junit.Assert.assertEquals;

import com.calreren.sdk.TestSdk;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.infra.AppContainer;
import com.calreren.sdk.parsers.ParserState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.calreren.sdk.SdkTestRunner;

/** A box attribute written as "^..." in a scene the tray renders, over the scene's variables. */
@RunWith(SdkTestRunner.class)
public class ExpressionAttributeTest {
    /**
     * name holds "Ann" and count holds the number 3, so the text reads "Hi Ann x3"; visible reads
     * a member that does not exist.
     */
    private static final String SCENE = "{\"id\":\"card\",\"ttl\":600,\"orientationLock\":\"ANY\",\"variables\":{"
            + "\"name\":{\"property\":\"Ann\"},\"count\":{\"valueType\":\"number\",\"property\":3}},"
            + "\"rootBox\":{\"type\":\"text\",\"text\":\"^'Hi ' + this.scene.vars.name + ' x' + this.scene.vars.count\","
            + "\"visible\":\"^this.nope\"}}";

    @Test
    public void anExpressionReadsTheSceneVariablesAndFollowsTheirChanges() throws Exception {
        AppContainer sdk = TestSdk.start();
        Scene scene = TestSdk.showInTray(sdk, "card", SCENE);
        JGOBox box = scene.getRootBox();
        assertEquals("Hi Ann x3", box.getAttributeParam(JGONodeAttributeKey.TEXTBOX_TEXT).evaluate(ParserState.EMPTY));
        // Setting the value through the monitor is enough for the next evaluation to read "Bob".
        scene.getVariable("name").monitor.setValue("Bob", true, true);
        assertEquals("Hi Bob x3", box.getAttributeParam(JGONodeAttributeKey.TEXTBOX_TEXT).evaluate(ParserState.EMPTY));
        // an expression that fails gives its type's default value instead of throwing
        assertEquals(false, box.getAttributeParam(JGONodeAttributeKey.BOX_VISIBLE).evaluate(ParserState.EMPTY));
    }

    /** The texts of a scene whose text boxes hold these expressions. */
    private static List<String> texts(String... expressions) throws Exception {
        StringBuilder children = new StringBuilder();
        for (String expression : expressions) {
            // Separates the children with commas, with none before the first.
            children.append(children.length() == 0 ? "" : ",").append("{\"type\":\"text\",\"text\":\"^").append(expression).append("\"}");
        }
        Scene scene = TestSdk.showInTray(TestSdk.start(), "sums", "{\"id\":\"sums\",\"ttl\":600,\"orientationLock\":\"ANY\","
                + "\"rootBox\":{\"type\":\"non_scrolling_box\",\"children\":[" + children + "]}}");
        List<String> texts = new ArrayList<>();
        for (Object child : scene.getRootBox().childBoxes) {
            // String.valueOf turns a null result into "null", which the broken-expression test
            // compares against.
            texts.add(String.valueOf(((JGOBox) child).getAttributeParam(JGONodeAttributeKey.TEXTBOX_TEXT).evaluate(ParserState.EMPTY)));
        }
        return texts;
    }

    @Test
    public void moneyTimesANumberAWholeDoubleIndexAnObjectLiteralAndAStringsToString() throws Exception {
        // 4.5 GBP times 2 is 9.0 GBP. 4/2 gives 2, used as an index, which picks "slack". German
        // formatting with two decimals gives "1.234,50".
        assertEquals(List.of("9.0 GBP", "slack", "high", "1.234,50", "Gull"), texts(
                "Currency(4.5,'GBP') * 2",
                "['ebb','flood','slack'][4/2]",
                "({tide:'high'}).tide",
                "(1234.5).toLocaleString('de-DE', {minimumFractionDigits: 2})",
                "'Gull'.toString()"));
    }

    @Test
    public void aBrokenExpressionGivesItsTypesDefaultBesideGoodOnes() throws Exception {
        // An unknown function, a bitwise operator, mixed currencies and bad syntax each give null,
        // shown as "null", while the first expression still gives "ok 1".
        assertEquals(List.of("ok 1", "null", "null", "null", "null"), texts(
                "'ok ' + 1", "nosuchFn(2)", "5 & 3", "Currency(1,'USD') + Currency(1,'EUR')", "'a' +* ) 2"));
    }
}
