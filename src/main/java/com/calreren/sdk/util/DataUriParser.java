/*
 * Parses a data URI into a DataUri, returning null unless the text starts with data: (any case)
 * and contains a comma. The metadata between data: and the first comma is split on semicolons.
 * Each part is lowercased, split at its first '=', URL-decoded and trimmed. A leading part without
 * '=' becomes the mime type (default text/plain), and a bare base64 token sets the payload
 * encoding. Of the key=value parts, only charset, filename and content-disposition values are
 * kept. The text after the comma is URL-decoded and then turned into bytes.
 */
package com.calreren.sdk.util;

import charsets.CharsetEncoding;
import com.calreren.sdk.ui.Preconditions2;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.builders.MapBuilder;

public final class DataUriParser {
    public static DataUri parse(String uri) {
        Preconditions2.checkNotNullParameter(uri, "uri");
        Charset charset = kotlin.text.Charsets.UTF_8;
        Preconditions2.checkNotNullParameter(charset, "charset");
        DataUri dataUri;
        if (kotlin.text.StringsKt.startsWith(uri, "data:", true) && kotlin.text.StringsKt.contains(uri, ',', false)) {
            MapBuilder mapBuilder = new MapBuilder();
            mapBuilder.put("charset", "");
            mapBuilder.put("filename", "");
            mapBuilder.put("content-disposition", "");
            // result starts with the three accepted keys mapped to empty strings. Its containsKey
            // check is what filters the key=value parts, and a key still empty at the end never
            // had a non-blank value.
            LinkedHashMap result = new LinkedHashMap(mapBuilder.build());
            MapBuilder mapBuilder2 = new MapBuilder();
            for (String key : (Set<String>) result.keySet()) {
                mapBuilder2.put(key, Boolean.FALSE);
            }
            // seenKeys marks which accepted keys already took a value, so the first occurrence
            // wins: filename=a;filename=b keeps a.
            LinkedHashMap seenKeys = new LinkedHashMap(mapBuilder2.build());
            int idx = kotlin.text.StringsKt.indexOf(uri, ',', 0, false);
            // Skips the 5 characters of data:. Only the first comma ends the metadata, so later
            // commas stay in the content.
            String metadata = uri.substring(5, idx);
            Preconditions2.checkNotNullExpressionValue(metadata, "substring(...)");
            // Empty pieces are kept. data:,x yields one empty part and text/plain; a trailing
            // empty one; neither matches anything, so the defaults stand.
            String[] parts = (String[]) ((Collection) kotlin.text.StringsKt.split(metadata, new String[]{";"}, false, 0))
                    .toArray(new String[0]);
            int length = parts.length;
            String mime = "text/plain";
            boolean encodingFound = false;
            String encoding = null;
            // Example: data:text/HTML;Base64;filename=A%20b.txt,... yields the parts text/html,
            // base64 and filename=a%20b.txt. These set mime text/html, encoding base64 and
            // filename a b.txt.
            for (int i = 0; i < length; i++) {
                String metaVal = parts[i];
                Locale locale = Locale.ROOT;
                // The whole part is lowercased before splitting, so values are lowercased too:
                // filename=Report.PDF is stored as report.pdf.
                String lowerCase = metaVal.toLowerCase(locale);
                Preconditions2.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String previousMime = mime;
                int indexOf = kotlin.text.StringsKt.indexOf(lowerCase, '=', 0, false);
                Pair pair;
                if (indexOf == -1) {
                    String key = kotlin.text.StringsKt.trim(io.ktor.http.CodecsKt.decodeURLPart(lowerCase, 0, lowerCase.length(), charset)).toString();
                    pair = new Pair(key, "");
                } else {
                    String keyString = lowerCase.substring(0, indexOf);
                    Preconditions2.checkNotNullExpressionValue(keyString, "substring(...)");
                    String key = kotlin.text.StringsKt.trim(io.ktor.http.CodecsKt.decodeURLPart(keyString, 0, keyString.length(), charset)).toString();
                    String valueString = lowerCase.substring(indexOf + 1);
                    Preconditions2.checkNotNullExpressionValue(valueString, "substring(...)");
                    String value = kotlin.text.StringsKt.trim(io.ktor.http.CodecsKt.decodeURLPart(valueString, 0, valueString.length(), charset)).toString();
                    pair = new Pair(key, value);
                }
                // mime briefly holds this part's key. Each path below restores previousMime,
                // except the leading bare part, which keeps the key as the new mime type.
                mime = (String) pair.component1();
                String value = (String) pair.component2();
                // A leading non-blank part without '=' is the mime type itself
                if (i != 0 || indexOf != -1 || kotlin.text.StringsKt.isBlank(mime)) {
                    if (indexOf == -1) {
                        Collection collection = DataUri.base64Markers;
                        String lowerKey = mime.toLowerCase(locale);
                        Preconditions2.checkNotNullExpressionValue(lowerKey, "toLowerCase(...)");
                        // Only the first base64 token counts. A second one, or any other bare word
                        // after the first part, is dropped when mime is restored.
                        if (collection.contains(lowerKey) && !encodingFound) {
                            encoding = mime;
                            mime = previousMime;
                            encodingFound = true;
                            // continue skips the restore at the end of the loop body, which is why
                            // mime was reset on the line above.
                            continue;
                        }
                    } else {
                        String lowerKey = mime.toLowerCase(locale);
                        Preconditions2.checkNotNullExpressionValue(lowerKey, "toLowerCase(...)");
                        // Blank values are ignored, so filename= does not stop a later filename=x
                        // from being taken.
                        if (!kotlin.text.StringsKt.isBlank(value) && result.containsKey(lowerKey)) {
                            Object seen = seenKeys.get(lowerKey);
                            Boolean seenFlag = Boolean.TRUE;
                            if (!Preconditions2.areEqual(seen, seenFlag)) {
                                result.put(lowerKey, value);
                                seenKeys.put(lowerKey, seenFlag);
                            }
                        }
                    }
                    mime = previousMime;
                }
            }
            String content = uri.substring(idx + 1);
            Preconditions2.checkNotNullExpressionValue(content, "substring(...)");
            // URL-decoding runs before any base64 step, so percent-escaped payload characters are
            // unescaped first.
            String decoded = io.ktor.http.CodecsKt.decodeURLPart(content, 0, content.length(), charset);
            String charsetName = (String) result.get("charset");
            if (charsetName != null && (!kotlin.text.StringsKt.isBlank(charsetName))) {
            }
            String filename = (String) result.get("filename");
            // A filename that never appeared keeps its empty default and so becomes null here.
            if (filename == null || kotlin.text.StringsKt.isBlank(filename)) {
                filename = null;
            }
            String disposition = (String) result.get("content-disposition");
            if (disposition != null && (!kotlin.text.StringsKt.isBlank(disposition))) {
            }
            byte[] bytes;
            // encoding stays null unless a base64 token was seen. equals with ignoreCase returns
            // false for null, so plain payloads skip this branch.
            if (kotlin.text.StringsKt.equals("base64", encoding, true)) {
                bytes = com.bugsnag.android.b0_2.A(decoded);
            } else if (Preconditions2.areEqual(charset, kotlin.text.Charsets.UTF_8)) {
                bytes = kotlin.text.StringsKt.encodeToByteArray(decoded);
            } else {
                CharsetEncoder encoder = charset.newEncoder();
                Preconditions2.checkNotNullExpressionValue(encoder, "charset.newEncoder()");
                bytes = CharsetEncoding.encode(encoder, decoded, decoded.length());
            }
            dataUri = new DataUri(mime, filename, bytes);
        } else {
            dataUri = null;
        }
        return dataUri;
    }
}
