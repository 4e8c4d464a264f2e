package com.calreren.sdk.box.params;

/**
 * The attribute key that an action parameter names (a text mode such as "text", or an attribute
 * name), as expressions write it.
 */
public final class ParamKeys {
    public static JGONodeAttributeKey attributeKeyFor(String name) {
        return JGONodeAttributeKey.forName(name);
    }
}
