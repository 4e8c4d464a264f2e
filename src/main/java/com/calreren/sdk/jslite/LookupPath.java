/*
 * Resolves a dotted member path against a starting object. The path is split on '.', and each
 * segment goes in turn to the given resolver's lookup, with each result becoming the next
 * receiver.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.parsers.ParserState;

import java.util.Collection;

public final class LookupPath {
    public static final LookupPath instance = new LookupPath();

    public static Object resolvePath(JsResolver fallbackExpression, Object sender, String path, ParserState context) {
        String[] strArr;
        // A null or empty path gives no segments, so the sender is returned unchanged.
        if (path == null || path.length() == 0) {
            strArr = null;
        } else if (kotlin.text.StringsKt.contains(path, ".", false)) {
            strArr = (String[]) ((Collection) kotlin.text.StringsKt.split(path, new String[]{"."}, false, 0)).toArray(new String[0]);
        } else {
            strArr = new String[]{path};
        }
        if (strArr == null || strArr.length == 0 || (strArr.length == 1 && (strArr[0].length() == 0))) {
            strArr = null;
        }
        if (strArr == null) {
            strArr = new String[0];
        }
        Object obj = sender;
        // For "a.b" this calls lookup(sender, "a") and then lookup(result, "b"). An empty segment,
        // as in "a..b", is passed on as an empty token.
        for (String str : strArr) {
            obj = fallbackExpression.lookup(obj, str, context);
        }
        return obj;
    }
}
