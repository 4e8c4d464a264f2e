/*
 * Turns a link string into one of several DestinationRequests: an empty value, a back link, an
 * unrelated URI, a get-data payload, a scene request or a report. Scene, data and report links are
 * recognised by a "calreren:" or custom-scheme prefix. Those prefixes and a leading "//" are then
 * stripped, and the rest is read as a query string with an optional fragment.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.SdkUtils;
import io.ktor.http.URLDecodeException;

import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CalrerenUriParser {

    /**
     * An empty string gives OtherData(""). "back", bare or with an http/https scheme and optional
     * trailing slash, matched case-insensitively, gives BackRequest. Input not starting with
     * "calreren:" or "<scheme>:" (case-insensitive) is returned unchanged as OtherData. calrerenUri
     * must be non-null.
     */
    public static DestinationRequests parse(String calrerenUri, String scheme)
    {
        String str1 = calrerenUri;
        Preconditions2.checkNotNullParameter(scheme, "scheme");
        if (calrerenUri.length() == 0) {
            return new OtherData("");
        } else if (StringsKt.equals(str1, "back", true) || StringsKt.equals(str1, "http://back", true)
                || StringsKt.equals(str1, "http://back/", true) || StringsKt.equals(str1, "https://back", true)
                || StringsKt.equals(str1, "https://back/", true)) {
            return BackRequest.INSTANCE;
        } else {
            // The custom scheme is matched together with its colon, so scheme "myapp" accepts
            // "myapp:..." but not "myapp2:...".
            String str2 = scheme.concat(":");
            if (StringsKt.startsWith(str1, "calreren:", true) || StringsKt.startsWith(str1, str2, true)) {
                String calrerenNormalizedUri = kotlin.text.StringsKt.removePrefix(kotlin.text.StringsKt.removePrefix(kotlin.text.StringsKt.removePrefix(str1, str2), "calreren:"), "//");
                if (StringsKt.startsWith(calrerenNormalizedUri, "getCalrerenData:", false)) {
                    // 16 is the length of "getCalrerenData:", so "getCalrerenData:abc" yields "abc".
                    // This prefix check is case-sensitive.
                    String getDataPayload = calrerenNormalizedUri.substring(16);
                    Preconditions2.checkNotNullExpressionValue(getDataPayload, "substring(...)");
                    return new GetData(getDataPayload);
                }
                // A leading "?" is dropped and everything from the first "#" on is cut off before
                // parsing, so "?sceneId=s1&x=2#top" parses "sceneId=s1&x=2". With no "#", the
                // whole remainder is parsed.
                LinkedHashMap p0 = SdkUtils.parseQueryParams(kotlin.text.StringsKt.substringBefore(kotlin.text.StringsKt.removePrefix(calrerenNormalizedUri, "?"), "#", kotlin.text.StringsKt.removePrefix(calrerenNormalizedUri, "?")));
                String reportId = (String) p0.get("report");
                // A missing or blank report value counts as absent, so "report=" on its own never
                // produces a Report.
                if (reportId == null || StringsKt.isBlank(reportId)) {
                    reportId = null;
                }
                // The camel-case key wins when both spellings are present; the lower-case spelling
                // is only a fallback. The contentId lookup below works the same way.
                String sceneIdValue = (String) p0.get("sceneId");
                if (sceneIdValue == null) {
                    sceneIdValue = (String) p0.get("sceneid");
                }
                SceneId sceneId = JGOSceneId$Companion.fromString(sceneIdValue);
                String contentIdValue = (String) p0.get("contentId");
                if (contentIdValue == null) {
                    contentIdValue = (String) p0.get("contentid");
                }
                ContentId contentId = JGOContentId$Companion.fromString(contentIdValue);
                // A scene id takes priority over a report: a URI that has both becomes a
                // SceneRequest that carries the report id.
                if (sceneId != null) {
                    String smsKeyword = (String) p0.get("smsKeyword");
                    String data = (String) p0.get("data");
                    String backStr = (String) p0.get("back");
                    // A non-numeric back value such as "x" becomes null instead of raising an
                    // error.
                    Integer back = backStr != null ? StringsKt.toIntOrNull(backStr) : null;
                    // Query parameters not consumed by the scene request itself
                    LinkedHashMap extraParams = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) p0.entrySet()) {
                        String key = (String) entry.getKey();
                        if (!SceneRequestKeys.RESERVED.contains(key)) {
                            extraParams.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // If every parameter was reserved, the request gets null rather than an empty
                    // map.
                    LinkedHashMap params = extraParams.isEmpty() ? null : extraParams;
                    // The fragment is the text after the first "#", and a blank fragment is passed
                    // as null. The untouched input str1 is passed as the last argument.
                    String fragment = kotlin.text.StringsKt.substringAfter(calrerenNormalizedUri, "#", "");
                    return new SceneRequest(sceneId, contentId, reportId, smsKeyword, data,
                            back, params, !StringsKt.isBlank(fragment) ? fragment : null, str1);
                } else if (reportId != null) {
                    return new Report(reportId);
                } else {
                    // With neither a scene id nor a report, the caller receives URLDecodeException
                    // even though parse declares none. sneakyThrow never returns, so the throw
                    // keyword here only satisfies the compiler.
                    throw sneakyThrow(new URLDecodeException("Unrecognized calreren: URI '" + str1 + '\''));
                }
            } else {
                // Returns the input exactly as given, not a lower-cased or stripped copy.
                return new OtherData(calrerenUri);
            }
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
