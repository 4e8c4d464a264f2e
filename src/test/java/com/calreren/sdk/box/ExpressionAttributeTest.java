package com.calreren.sdk.box;

import static org.junit.Assert.assertEquals;

import com.calreren.sdk.TestSdk;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.infra.AppContainer;
import com.calreren.sdk.parsers.ParserState;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.calreren.sdk.SdkTestRunner;

/** A box attribute written as "^..." in a scene the tray renders, over the scene's variables. */
@RunWith(SdkTestRunner.class)
public class ExpressionAttributeTest {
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
        scene.getVariable("name").monitor.setValue("Bob", true, true);
        assertEquals("Hi Bob x3", box.getAttributeParam(JGONodeAttributeKey.TEXTBOX_TEXT).evaluate(ParserState.EMPTY));
        // an expression that fails gives its type's default value instead of throwing
        assertEquals(false, box.getAttributeParam(JGONodeAttributeKey.BOX_VISIBLE).evaluate(ParserState.EMPTY));
    }
}
