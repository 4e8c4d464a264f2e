package com.calreren.sdk.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calreren.sdk.infra.JGOLogger;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import jsonutil.JsonUtilKt;
import org.junit.Test;

public class JsonParserTest {
    @Test
    public void parsesObjectsIntoPlainValuesAndRefusesTheRest() {
        JsonParser parser = new JsonParser(new JGOLogger(null, null));
        String text = "{\"a\":1,\"b\":[true,\"x\",2.5],\"c\":{\"d\":null}}";
        Map<String, Object> message = parser.parseObject(text);
        assertEquals(1L, message.get("a"));
        assertEquals(Arrays.asList(true, "x", 2.5), message.get("b"));
        assertEquals(Collections.singletonMap("d", null), message.get("c"));
        // and back to the same JSON
        assertEquals(JsonParser.parse(text), JsonUtilKt.toJsonObject(message));

        assertNull(parser.parseObject("[1, 2]"));
        assertNull(parser.parseObject("{\"a\": "));
        assertNull(parser.parseObject("undefined"));
        assertNull(parser.parseObject(null));
    }
}
