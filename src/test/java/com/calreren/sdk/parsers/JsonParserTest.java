/*
 * Checks that JsonParser turns JSON objects into plain Java maps, lists and values, writes them
 * back, and gives null where the text is not a usable object.
 */
package com.calreren.sdk.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calreren.sdk.infra.JGOLogger;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

import org.junit.Test;

public class JsonParserTest {
    private final JsonParser parser = new JsonParser(new JGOLogger(null, null));

    @Test
    public void parsesObjectsToPlainValuesAndWritesThemBack() {
        // Whole numbers come back as Long and fractional ones as Double, nested objects as maps
        // and arrays as lists, which is why the expected map uses 1L, 2L and 1.5.
        Map<String, Object> map = parser.parseObject("{\"event\":\"Promise\",\"n\":1,\"x\":1.5,\"ok\":true,\"none\":null,\"list\":[\"a\",{\"b\":2}]}");
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("b", 2L);
        Map<String, Object> expected = new LinkedHashMap<>();
        expected.put("event", "Promise");
        expected.put("n", 1L);
        expected.put("x", 1.5);
        expected.put("ok", true);
        expected.put("none", null);
        expected.put("list", Arrays.asList("a", b));
        assertEquals(expected, map);
        // Keys keep the order they had in the text.
        assertEquals(Arrays.asList("event", "n", "x", "ok", "none", "list"), Arrays.asList(map.keySet().toArray()));
        // Stringify followed by parsing must give an equal map, with the null value kept.
        assertEquals(expected, parser.parseObject(parser.stringify(map)));

        JsonElement array = JsonParser.parse("[1, \"two\"]");
        assertEquals(2, ((JsonArray) array).size());
        // malformed text, and text that is JSON but no object, give null where callers want an object
        assertNull(JsonParser.parse("{\"a\":"));
        assertNull(parser.parseObject("{\"a\":"));
        assertNull(parser.parseObject("[1, \"two\"]"));
        assertNull(parser.parseObject(null));
    }
}
